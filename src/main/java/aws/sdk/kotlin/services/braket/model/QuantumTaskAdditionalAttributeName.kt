/*
 * Defines one known attribute name, QueueInfo, plus SdkUnknown for any other string. fromValue is
 * case-sensitive, so "queueInfo" becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.braket.model

sealed class QuantumTaskAdditionalAttributeName {
    abstract val value: String

    data object QueueInfo : QuantumTaskAdditionalAttributeName() {
        override val value: String = "QueueInfo"
    }

    data class SdkUnknown(override val value: String) : QuantumTaskAdditionalAttributeName()

    companion object {
        fun fromValue(value: String): QuantumTaskAdditionalAttributeName = when (value) {
            "QueueInfo" -> QueueInfo
            else -> SdkUnknown(value)
        }
    }
}
