/*
 * Maps device status strings to typed values: fromValue picks one of three singletons or wraps any
 * other text in SdkUnknown, and value gives the string back.
 */
package aws.sdk.kotlin.services.braket.model

sealed class DeviceStatus {
    abstract val value: String

    data object Online : DeviceStatus() {
        override val value: String = "ONLINE"
    }

    data object Offline : DeviceStatus() {
        override val value: String = "OFFLINE"
    }

    data object Retired : DeviceStatus() {
        override val value: String = "RETIRED"
    }

    /**
     * Keeps any unrecognized string, so fromValue("BUSY").value returns "BUSY" unchanged.
     */
    data class SdkUnknown(override val value: String) : DeviceStatus()

    companion object {
        fun fromValue(value: String): DeviceStatus = when (value) {
            "ONLINE" -> Online
            "OFFLINE" -> Offline
            "RETIRED" -> Retired
            else -> SdkUnknown(value)
        }
    }
}
