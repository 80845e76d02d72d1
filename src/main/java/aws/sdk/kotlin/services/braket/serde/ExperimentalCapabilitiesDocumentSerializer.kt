package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.ExperimentalCapabilities
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes ExperimentalCapabilities as an object with the optional key enabled.
 */
internal fun serializeExperimentalCapabilitiesDocument(serializer: Serializer, input: ExperimentalCapabilities) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string. A null enabled leaves the key out.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it.value) }
    }
}
