/*
 * Records a job's place in a queue: a required position string and queue name plus an optional
 * message, held immutably and made through Builder, where correctErrors can fill the two required
 * fields before build.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class HybridJobQueueInfo private constructor(builder: Builder) {
    val message: String? = builder.message
    /**
     * Position is a String, not a number, so equality and hashing compare it as text.
     */
    val position: String = requireNotNull(builder.position) { "A non-null value must be provided for position" }
    /**
     * Required; a missing queue throws IllegalArgumentException here, after position has been
     * checked.
     */
    val queue: QueueName = requireNotNull(builder.queue) { "A non-null value must be provided for queue" }

    inline fun copy(block: Builder.() -> Unit = {}): HybridJobQueueInfo = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("HybridJobQueueInfo(")
        append("message=$message,")
        append("position=$position,")
        append("queue=$queue)")
    }

    override fun hashCode(): Int {
        // Example: message null, position "3" and queue q give 31 * (31 * 0 + 51) + q.hashCode() =
        // 1581 + q.hashCode(), since "3".hashCode() is 51.
        var result = message?.hashCode() ?: 0
        result = 31 * result + position.hashCode()
        result = 31 * result + queue.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HybridJobQueueInfo

        if (message != other.message) return false
        if (position != other.position) return false
        if (queue != other.queue) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): HybridJobQueueInfo = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var message: String? = null
        var position: String? = null
        var queue: QueueName? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: HybridJobQueueInfo) : this() {
            this.message = x.message
            this.position = x.position
            this.queue = x.queue
        }

        @PublishedApi
        internal fun build(): HybridJobQueueInfo = HybridJobQueueInfo(this)

        internal fun correctErrors(): Builder {
            if (position == null) position = ""
            // The queue placeholder is QueueName.SdkUnknown with a fixed text, and message stays
            // null if unset.
            if (queue == null) queue = QueueName.SdkUnknown("no value provided")
            return this
        }
    }
}
