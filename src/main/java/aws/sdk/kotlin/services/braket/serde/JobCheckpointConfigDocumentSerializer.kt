/*
 * Writes a JobCheckpointConfig as a structured object through the given Serializer, using the same
 * two JSON member names that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobCheckpointConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeJobCheckpointConfigDocument(serializer: Serializer, input: JobCheckpointConfig) {
    val LOCALPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("localPath"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCALPATH_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // localPath is left out when it is null, while s3Uri on the next line is passed directly
        // with no null check.
        input.localPath?.let { field(LOCALPATH_DESCRIPTOR, it) }
        field(S3URI_DESCRIPTOR, input.s3Uri)
    }
}
