/*
 * Models the job event type as a closed set of singleton objects, each holding its wire string in
 * value. SdkUnknown holds any string outside that set. fromValue maps a received string to its
 * object by exact, case-sensitive match. An unrecognized value is kept instead of rejected, and it
 * comes back unchanged through value.
 */
package aws.sdk.kotlin.services.braket.model

sealed class JobEventType {
    /**
     * The exact string sent or received; for every named object x, fromValue(x.value) returns x.
     */
    abstract val value: String

    data object WaitingForPriority : JobEventType() {
        override val value: String = "WAITING_FOR_PRIORITY"
    }

    data object QueuedForExecution : JobEventType() {
        override val value: String = "QUEUED_FOR_EXECUTION"
    }

    data object StartingInstance : JobEventType() {
        override val value: String = "STARTING_INSTANCE"
    }

    data object DownloadingData : JobEventType() {
        override val value: String = "DOWNLOADING_DATA"
    }

    data object Running : JobEventType() {
        override val value: String = "RUNNING"
    }

    data object DeprioritizedDueToInactivity : JobEventType() {
        override val value: String = "DEPRIORITIZED_DUE_TO_INACTIVITY"
    }

    data object UploadingResults : JobEventType() {
        override val value: String = "UPLOADING_RESULTS"
    }

    data object Completed : JobEventType() {
        override val value: String = "COMPLETED"
    }

    data object Failed : JobEventType() {
        override val value: String = "FAILED"
    }

    data object MaxRuntimeExceeded : JobEventType() {
        override val value: String = "MAX_RUNTIME_EXCEEDED"
    }

    data object Cancelled : JobEventType() {
        override val value: String = "CANCELLED"
    }

    /**
     * Holds the raw string for any value not listed above. As a data class, two SdkUnknown with
     * the same string are equal. SdkUnknown("RUNNING") built by hand is still not equal to
     * Running, because the classes differ.
     */
    data class SdkUnknown(override val value: String) : JobEventType()

    companion object {
        /**
         * For example, "RUNNING" gives Running, while "running" gives SdkUnknown("running"),
         * because the match is case-sensitive.
         */
        fun fromValue(value: String): JobEventType = when (value) {
            "WAITING_FOR_PRIORITY" -> WaitingForPriority
            "QUEUED_FOR_EXECUTION" -> QueuedForExecution
            "STARTING_INSTANCE" -> StartingInstance
            "DOWNLOADING_DATA" -> DownloadingData
            "RUNNING" -> Running
            "DEPRIORITIZED_DUE_TO_INACTIVITY" -> DeprioritizedDueToInactivity
            "UPLOADING_RESULTS" -> UploadingResults
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "MAX_RUNTIME_EXCEEDED" -> MaxRuntimeExceeded
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
