/*
 * Wraps the names of extra attributes a job lookup can request: the one listed name, QueueInfo, or
 * SdkUnknown holding any other string, mapped by fromValue.
 */
package aws.sdk.kotlin.services.braket.model

sealed class HybridJobAdditionalAttributeName {
    abstract val value: String

    data object QueueInfo : HybridJobAdditionalAttributeName() {
        override val value: String = "QueueInfo"
    }

    data class SdkUnknown(override val value: String) : HybridJobAdditionalAttributeName()

    companion object {
        fun fromValue(value: String): HybridJobAdditionalAttributeName = when (value) {
            "QueueInfo" -> QueueInfo
            else -> SdkUnknown(value)
        }
    }
}
