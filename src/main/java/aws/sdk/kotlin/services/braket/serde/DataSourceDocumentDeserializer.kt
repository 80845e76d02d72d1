package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DataSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a DataSource from a deserializer the caller shares. The one known key, s3DataSource, is
 * parsed as a nested struct by deserializeS3DataSourceDocument. Other keys are skipped, and
 * correctErrors runs before build.
 */
internal fun deserializeDataSourceDocument(deserializer: Deserializer): DataSource {
    val builder = DataSource.Builder()

    val S3DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3DataSource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3DATASOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader uses the same deserializer, so it consumes the inner object in
                // place, and the loop goes on after it.
                S3DATASOURCE_DESCRIPTOR.index -> builder.s3DataSource = deserializeS3DataSourceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs even when s3DataSource was absent, so the builder is checked before build.
    builder.correctErrors()
    return builder.build()
}
