/*
 * Closed set of quantum task statuses, each a singleton holding its wire string. Unlike the job
 * statuses, this set includes CREATED. SdkUnknown keeps any unmatched string, so values outside
 * this list still parse.
 */
package aws.sdk.kotlin.services.braket.model

sealed class QuantumTaskStatus {
    abstract val value: String

    data object Created : QuantumTaskStatus() {
        override val value: String = "CREATED"
    }

    data object Queued : QuantumTaskStatus() {
        override val value: String = "QUEUED"
    }

    data object Running : QuantumTaskStatus() {
        override val value: String = "RUNNING"
    }

    data object Completed : QuantumTaskStatus() {
        override val value: String = "COMPLETED"
    }

    data object Failed : QuantumTaskStatus() {
        override val value: String = "FAILED"
    }

    data object Cancelling : QuantumTaskStatus() {
        override val value: String = "CANCELLING"
    }

    data object Cancelled : QuantumTaskStatus() {
        override val value: String = "CANCELLED"
    }

    data class SdkUnknown(override val value: String) : QuantumTaskStatus()

    companion object {
        /**
         * Matches the wire string exactly; for example, "CREATED" gives Created, but "Created"
         * gives SdkUnknown("Created").
         */
        fun fromValue(value: String): QuantumTaskStatus = when (value) {
            "CREATED" -> Created
            "QUEUED" -> Queued
            "RUNNING" -> Running
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "CANCELLING" -> Cancelling
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
