package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.S3DataSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads S3DataSource from a JSON object. It keeps the string under s3Uri, skips any other key, and
 * runs correctErrors before build.
 */
internal fun deserializeS3DataSourceDocument(deserializer: Deserializer): S3DataSource {
    val builder = S3DataSource.Builder()

    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3URI_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated s3Uri key overwrites the earlier value, so the last one read wins.
                S3URI_DESCRIPTOR.index -> builder.s3Uri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs even when s3Uri was missing from the object.
    builder.correctErrors()
    return builder.build()
}
