/*
 * Writes a ScriptModeConfig as one JSON object under the keys compressionType, entryPoint and
 * s3Uri. The field descriptors, and the object descriptor that indexes them, are built afresh on
 * each call and then drive the serializer's struct writer.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.ScriptModeConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeScriptModeConfigDocument(serializer: Serializer, input: ScriptModeConfig) {
    val COMPRESSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("compressionType"))
    val ENTRYPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entryPoint"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPRESSIONTYPE_DESCRIPTOR)
        field(ENTRYPOINT_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // compressionType is optional: null leaves its key out, otherwise the enum's wire string
        // is written. The two other members are written unconditionally.
        input.compressionType?.let { field(COMPRESSIONTYPE_DESCRIPTOR, it.value) }
        field(ENTRYPOINT_DESCRIPTOR, input.entryPoint)
        field(S3URI_DESCRIPTOR, input.s3Uri)
    }
}
