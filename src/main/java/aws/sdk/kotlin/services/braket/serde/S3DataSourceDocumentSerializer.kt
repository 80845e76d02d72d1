package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.S3DataSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes S3DataSource as an object with the single key s3Uri.
 */
internal fun serializeS3DataSourceDocument(serializer: Serializer, input: S3DataSource) {
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3URI_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // s3Uri is written with no null check, so every object written here has that key.
        field(S3URI_DESCRIPTOR, input.s3Uri)
    }
}
