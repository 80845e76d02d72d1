/*
 * Immutable description of one device queue: a required QueueName, an optional QueuePriority and a
 * required queueSize held as a String, not a number. build throws IllegalArgumentException if
 * queue or queueSize is null, checking queue first. correctErrors instead sets a missing queue to
 * QueueName.SdkUnknown("no value provided") and a missing queueSize to an empty string.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeviceQueueInfo private constructor(builder: Builder) {
    val queue: QueueName = requireNotNull(builder.queue) { "A non-null value must be provided for queue" }
    val queuePriority: QueuePriority? = builder.queuePriority
    /**
     * queueSize is text, so equals and hashCode compare it as a string: "10" and "010" are
     * different values.
     */
    val queueSize: String = requireNotNull(builder.queueSize) { "A non-null value must be provided for queueSize" }

    inline fun copy(block: Builder.() -> Unit = {}): DeviceQueueInfo = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("DeviceQueueInfo(")
        append("queue=$queue,")
        append("queuePriority=$queuePriority,")
        append("queueSize=$queueSize)")
    }

    /**
     * A null queuePriority adds 0: with queue hash q, no priority and queueSize hash s, the result
     * is 961 * q + s.
     */
    override fun hashCode(): Int {
        var result = queue.hashCode()
        result = 31 * result + (queuePriority?.hashCode() ?: 0)
        result = 31 * result + queueSize.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeviceQueueInfo

        if (queue != other.queue) return false
        if (queuePriority != other.queuePriority) return false
        if (queueSize != other.queueSize) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeviceQueueInfo = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var queue: QueueName? = null
        var queuePriority: QueuePriority? = null
        var queueSize: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeviceQueueInfo) : this() {
            this.queue = x.queue
            this.queuePriority = x.queuePriority
            this.queueSize = x.queueSize
        }

        @PublishedApi
        internal fun build(): DeviceQueueInfo = DeviceQueueInfo(this)

        internal fun correctErrors(): Builder {
            // queue is a QueueName, not a String, so its default is the SdkUnknown value; the
            // optional queuePriority is left null.
            if (queue == null) queue = QueueName.SdkUnknown("no value provided")
            if (queueSize == null) queueSize = ""
            return this
        }
    }
}
