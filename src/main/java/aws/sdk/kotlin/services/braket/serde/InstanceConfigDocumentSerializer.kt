/*
 * Writes an InstanceConfig as a structured object through the given Serializer, describing each
 * property by its JSON member name and value kind, and registering all three descriptors in
 * OBJ_DESCRIPTOR before any field is written.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.InstanceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeInstanceConfigDocument(serializer: Serializer, input: InstanceConfig) {
    val INSTANCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("instanceCount"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val VOLUMESIZEINGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("volumeSizeInGb"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCECOUNT_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(VOLUMESIZEINGB_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // instanceType is written as its string value, and volumeSizeInGb has no null check, so
        // both members are always written.
        field(INSTANCETYPE_DESCRIPTOR, input.instanceType.value)
        field(VOLUMESIZEINGB_DESCRIPTOR, input.volumeSizeInGb)
        // instanceCount is optional: when it is null the member is left out entirely rather than
        // written as null.
        input.instanceCount?.let { field(INSTANCECOUNT_DESCRIPTOR, it) }
    }
}
