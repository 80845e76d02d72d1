/*
 * Queue priority as Normal or Priority. These wire strings are mixed case, unlike the other enums
 * here, and because fromValue is case-sensitive, "NORMAL" becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.braket.model

sealed class QueuePriority {
    abstract val value: String

    data object Normal : QueuePriority() {
        override val value: String = "Normal"
    }

    data object Priority : QueuePriority() {
        override val value: String = "Priority"
    }

    data class SdkUnknown(override val value: String) : QueuePriority()

    companion object {
        fun fromValue(value: String): QueuePriority = when (value) {
            "Normal" -> Normal
            "Priority" -> Priority
            else -> SdkUnknown(value)
        }
    }
}
