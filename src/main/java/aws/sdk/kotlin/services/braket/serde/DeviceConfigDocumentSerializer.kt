package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DeviceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DeviceConfig as an object with the single key device.
 */
internal fun serializeDeviceConfigDocument(serializer: Serializer, input: DeviceConfig) {
    val DEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("device"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // device is written with no null check, unlike the optional fields that use let, so the
        // model's device value is always sent.
        field(DEVICE_DESCRIPTOR, input.device)
    }
}
