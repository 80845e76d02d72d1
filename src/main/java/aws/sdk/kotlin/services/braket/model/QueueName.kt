/*
 * Names the queue a job or task waits in: QUANTUM_TASKS_QUEUE or JOBS_QUEUE. SdkUnknown holds any
 * other string, including the placeholder that QuantumTaskQueueInfo sets when queue is missing.
 */
package aws.sdk.kotlin.services.braket.model

sealed class QueueName {
    abstract val value: String

    data object QuantumTasksQueue : QueueName() {
        override val value: String = "QUANTUM_TASKS_QUEUE"
    }

    data object JobsQueue : QueueName() {
        override val value: String = "JOBS_QUEUE"
    }

    data class SdkUnknown(override val value: String) : QueueName()

    companion object {
        fun fromValue(value: String): QueueName = when (value) {
            "QUANTUM_TASKS_QUEUE" -> QuantumTasksQueue
            "JOBS_QUEUE" -> JobsQueue
            else -> SdkUnknown(value)
        }
    }
}
