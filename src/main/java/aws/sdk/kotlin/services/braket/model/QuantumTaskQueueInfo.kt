/*
 * Describes a quantum task's place in a queue, with a required position and queue and an optional
 * message and queuePriority. build enforces the two required fields. correctErrors, when run
 * before build, fills them with placeholders so that partial input still produces an object.
 * Equality and hashing cover all four fields.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class QuantumTaskQueueInfo private constructor(builder: Builder) {
    val message: String? = builder.message
    /**
     * position is a String, not a number, so no numeric range or ordering is enforced here.
     */
    val position: String = requireNotNull(builder.position) { "A non-null value must be provided for position" }
    val queue: QueueName = requireNotNull(builder.queue) { "A non-null value must be provided for queue" }
    val queuePriority: QueuePriority? = builder.queuePriority

    /**
     * The Builder starts from the current required values, so copy with an empty block always
     * passes build.
     */
    inline fun copy(block: Builder.() -> Unit = {}): QuantumTaskQueueInfo = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("QuantumTaskQueueInfo(")
        append("message=$message,")
        append("position=$position,")
        append("queue=$queue,")
        append("queuePriority=$queuePriority)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + position.hashCode()
        result = 31 * result + queue.hashCode()
        result = 31 * result + (queuePriority?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as QuantumTaskQueueInfo

        if (message != other.message) return false
        if (position != other.position) return false
        if (queue != other.queue) return false
        if (queuePriority != other.queuePriority) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): QuantumTaskQueueInfo = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var message: String? = null
        var position: String? = null
        var queue: QueueName? = null
        var queuePriority: QueuePriority? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: QuantumTaskQueueInfo) : this() {
            this.message = x.message
            this.position = x.position
            this.queue = x.queue
            this.queuePriority = x.queuePriority
        }

        @PublishedApi
        internal fun build(): QuantumTaskQueueInfo = QuantumTaskQueueInfo(this)

        internal fun correctErrors(): Builder {
            // A missing position is replaced with an empty string.
            if (position == null) position = ""
            // A missing queue becomes SdkUnknown with the fixed text "no value provided" instead
            // of a named QueueName, so it stays distinct from QuantumTasksQueue and JobsQueue.
            if (queue == null) queue = QueueName.SdkUnknown("no value provided")
            return this
        }
    }
}
