/*
 * Pairs two required instants, startAt and endAt. build throws if either one is missing, and endAt
 * is checked first because it is declared first. The two instants are stored exactly as given, in
 * either order.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class TimePeriod private constructor(builder: Builder) {
    val endAt: Instant = requireNotNull(builder.endAt) { "A non-null value must be provided for endAt" }
    val startAt: Instant = requireNotNull(builder.startAt) { "A non-null value must be provided for startAt" }

    inline fun copy(block: Builder.() -> Unit = {}): TimePeriod = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("TimePeriod(")
        append("endAt=$endAt,")
        append("startAt=$startAt)")
    }

    override fun hashCode(): Int {
        // endAt enters the hash first, following declaration order; swapping the terms would
        // change hash values but not equality.
        var result = endAt.hashCode()
        result = 31 * result + startAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TimePeriod

        if (endAt != other.endAt) return false
        if (startAt != other.startAt) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TimePeriod = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var endAt: Instant? = null
        var startAt: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TimePeriod) : this() {
            this.endAt = x.endAt
            this.startAt = x.startAt
        }

        @PublishedApi
        internal fun build(): TimePeriod = TimePeriod(this)

        internal fun correctErrors(): Builder {
            // A missing instant defaults to epoch second 0, so input without either field builds
            // with startAt equal to endAt at the epoch.
            if (endAt == null) endAt = Instant.fromEpochSeconds(0)
            if (startAt == null) startAt = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
