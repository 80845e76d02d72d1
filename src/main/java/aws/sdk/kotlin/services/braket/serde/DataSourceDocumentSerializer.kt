package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DataSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DataSource as an object whose only key, s3DataSource, is written through
 * serializeS3DataSourceDocument when it is present. A null s3DataSource gives an object with no
 * keys.
 */
internal fun serializeDataSourceDocument(serializer: Serializer, input: DataSource) {
    val S3DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3DataSource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3DATASOURCE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested writer gets this same serializer, so the S3 object is written inline under
        // its key.
        input.s3DataSource?.let { field(S3DATASOURCE_DESCRIPTOR, it, ::serializeS3DataSourceDocument) }
    }
}
