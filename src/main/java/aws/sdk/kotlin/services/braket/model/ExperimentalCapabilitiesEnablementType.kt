/*
 * Represents the enablement setting as ALL, NONE or SdkUnknown; fromValue maps an exact string to
 * one of these and value returns the string.
 */
package aws.sdk.kotlin.services.braket.model

sealed class ExperimentalCapabilitiesEnablementType {
    abstract val value: String

    data object All : ExperimentalCapabilitiesEnablementType() {
        override val value: String = "ALL"
    }

    data object None : ExperimentalCapabilitiesEnablementType() {
        override val value: String = "NONE"
    }

    /**
     * Wraps any other string so unlisted values still round-trip through value.
     */
    data class SdkUnknown(override val value: String) : ExperimentalCapabilitiesEnablementType()

    companion object {
        fun fromValue(value: String): ExperimentalCapabilitiesEnablementType = when (value) {
            "ALL" -> All
            "NONE" -> None
            else -> SdkUnknown(value)
        }
    }
}
