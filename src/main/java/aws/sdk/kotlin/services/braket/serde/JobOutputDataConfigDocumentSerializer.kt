package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobOutputDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes JobOutputDataConfig with kmsKeyId as optional and s3Path as always present.
 */
internal fun serializeJobOutputDataConfigDocument(serializer: Serializer, input: JobOutputDataConfig) {
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val S3PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYID_DESCRIPTOR)
        field(S3PATH_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // kmsKeyId is left out when null. s3Path, on the next line, is written with no check.
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        field(S3PATH_DESCRIPTOR, input.s3Path)
    }
}
