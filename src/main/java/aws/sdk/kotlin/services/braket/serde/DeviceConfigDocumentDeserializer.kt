package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DeviceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a DeviceConfig from a JSON object. The string under device is kept, and any other key is
 * skipped. The shared deserializer is left just past the object.
 */
internal fun deserializeDeviceConfigDocument(deserializer: Deserializer): DeviceConfig {
    val builder = DeviceConfig.Builder()

    val DEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("device"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Only the device key fills the builder. A repeated device key keeps the last
                // value read.
                DEVICE_DESCRIPTOR.index -> builder.device = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build, including when device was never seen.
    builder.correctErrors()
    return builder.build()
}
