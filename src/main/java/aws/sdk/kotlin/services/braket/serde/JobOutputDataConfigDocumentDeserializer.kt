package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobOutputDataConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads JobOutputDataConfig from a JSON object, taking kmsKeyId and s3Path as plain strings. Keys
 * may come in any order, because each key is matched by its descriptor index. Other keys are
 * skipped.
 */
internal fun deserializeJobOutputDataConfigDocument(deserializer: Deserializer): JobOutputDataConfig {
    val builder = JobOutputDataConfig.Builder()

    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val S3PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYID_DESCRIPTOR)
        field(S3PATH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each matched key sets only its own builder field. An absent key leaves that
                // field untouched.
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                S3PATH_DESCRIPTOR.index -> builder.s3Path = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build, so missing keys are handled there.
    builder.correctErrors()
    return builder.build()
}
