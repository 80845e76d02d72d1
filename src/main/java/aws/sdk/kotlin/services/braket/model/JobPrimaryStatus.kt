/*
 * Closed set of job statuses, each a singleton holding its wire string, plus SdkUnknown for any
 * other string. fromValue matches exactly and is case-sensitive, so a status outside this list
 * still parses.
 */
package aws.sdk.kotlin.services.braket.model

sealed class JobPrimaryStatus {
    abstract val value: String

    data object Queued : JobPrimaryStatus() {
        override val value: String = "QUEUED"
    }

    data object Running : JobPrimaryStatus() {
        override val value: String = "RUNNING"
    }

    data object Completed : JobPrimaryStatus() {
        override val value: String = "COMPLETED"
    }

    data object Failed : JobPrimaryStatus() {
        override val value: String = "FAILED"
    }

    data object Cancelling : JobPrimaryStatus() {
        override val value: String = "CANCELLING"
    }

    data object Cancelled : JobPrimaryStatus() {
        override val value: String = "CANCELLED"
    }

    /**
     * Each fromValue call on an unknown string creates a new instance, and instances compare by
     * their string, not by identity.
     */
    data class SdkUnknown(override val value: String) : JobPrimaryStatus()

    companion object {
        fun fromValue(value: String): JobPrimaryStatus = when (value) {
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
