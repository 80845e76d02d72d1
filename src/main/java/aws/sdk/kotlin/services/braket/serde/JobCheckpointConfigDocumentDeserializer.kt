/*
 * Reads a JobCheckpointConfig from a structured document through the given Deserializer, matching
 * localPath and s3Uri by their JSON names, then finalizing and building the result.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobCheckpointConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobCheckpointConfigDocument(deserializer: Deserializer): JobCheckpointConfig {
    val builder = JobCheckpointConfig.Builder()

    val LOCALPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("localPath"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Uri"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCALPATH_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Members may arrive in any order. Each recognized member assigns its builder
            // property, so a duplicate member keeps the last value, and unknown members are
            // skipped.
            when (findNextFieldIndex()) {
                LOCALPATH_DESCRIPTOR.index -> builder.localPath = deserializeString()
                S3URI_DESCRIPTOR.index -> builder.s3Uri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called only after the whole object has been read, so it sees every member that was set.
    builder.correctErrors()
    return builder.build()
}
