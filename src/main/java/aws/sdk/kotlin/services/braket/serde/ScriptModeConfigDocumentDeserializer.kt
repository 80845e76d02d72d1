package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.CompressionType
import aws.sdk.kotlin.services.braket.model.ScriptModeConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads ScriptModeConfig from a JSON object. compressionType is converted to a CompressionType
 * with fromValue. entryPoint and s3Uri stay strings. Keys may come in any order, unknown keys are
 * skipped, and correctErrors runs before build.
 */
internal fun deserializeScriptModeConfigDocument(deserializer: Deserializer): ScriptModeConfig {
    val builder = ScriptModeConfig.Builder()

    val COMPRESSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("compressionType"))
    val ENTRYPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entryPoint"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPRESSIONTYPE_DESCRIPTOR)
        field(ENTRYPOINT_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum conversion is done by the model's fromValue. This code only passes
                // along the raw string.
                COMPRESSIONTYPE_DESCRIPTOR.index -> builder.compressionType = CompressionType.fromValue(deserializeString())
                // entryPoint and s3Uri are copied as read.
                ENTRYPOINT_DESCRIPTOR.index -> builder.entryPoint = deserializeString()
                S3URI_DESCRIPTOR.index -> builder.s3Uri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the object is consumed, whether or not all three keys were present.
    builder.correctErrors()
    return builder.build()
}
