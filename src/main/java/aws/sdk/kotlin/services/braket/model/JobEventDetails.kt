/*
 * Holds one job event with an event type, a message and a timestamp, all optional, and builds it
 * only through the nested Builder. The companion invoke runs a DSL block on a new Builder and then
 * calls build. copy first fills a Builder with the current values, so the block changes only the
 * fields it sets. Equality and hashing use all three fields in declaration order.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class JobEventDetails private constructor(builder: Builder) {
    val eventType: JobEventType? = builder.eventType
    val message: String? = builder.message
    val timeOfEvent: Instant? = builder.timeOfEvent

    /**
     * The receiver is never changed; an empty block returns a separate instance that is equal to
     * this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): JobEventDetails = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("JobEventDetails(")
        append("eventType=$eventType,")
        append("message=$message,")
        append("timeOfEvent=$timeOfEvent)")
    }

    /**
     * Uses the usual fold with multiplier 31, where a null field adds 0, so an instance with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = eventType?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (timeOfEvent?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime classes instead of using an is check, so only the same class
        // can be equal.
        if (other == null || this::class != other::class) return false

        other as JobEventDetails

        if (eventType != other.eventType) return false
        if (message != other.message) return false
        if (timeOfEvent != other.timeOfEvent) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobEventDetails = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var eventType: JobEventType? = null
        var message: String? = null
        var timeOfEvent: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: JobEventDetails) : this() {
            this.eventType = x.eventType
            this.message = x.message
            this.timeOfEvent = x.timeOfEvent
        }

        @PublishedApi
        internal fun build(): JobEventDetails = JobEventDetails(this)

        /**
         * Nothing needs a default because every field is optional, so the builder is returned as
         * it is and build can follow directly.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
