/*
 * Converts between device type strings and a closed set of typed values, with SdkUnknown keeping
 * any other string.
 */
package aws.sdk.kotlin.services.braket.model

sealed class DeviceType {
    abstract val value: String

    data object Qpu : DeviceType() {
        override val value: String = "QPU"
    }

    data object Simulator : DeviceType() {
        override val value: String = "SIMULATOR"
    }

    data class SdkUnknown(override val value: String) : DeviceType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "qpu" yields SdkUnknown("qpu"), not Qpu.
         */
        fun fromValue(value: String): DeviceType = when (value) {
            "QPU" -> Qpu
            "SIMULATOR" -> Simulator
            else -> SdkUnknown(value)
        }
    }
}
