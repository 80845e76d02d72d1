/*
 * Turns a GetQuantumTask HTTP response into a GetQuantumTaskResponse or a thrown BraketException.
 * A non-success status goes to throwGetQuantumTaskError, which parses the restJson1 error code,
 * picks an exception deserializer by code, attaches metadata and throws. Otherwise a present body
 * is parsed by deserializeGetQuantumTaskOperationBody into a fresh builder before correctErrors
 * and build. Both helpers are private to this file, so only code here can call them. The body
 * reader makes one pass over the top-level object. It hands nested objects to document readers and
 * collects associations and tags into local collections before assigning them.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.Association
import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskResponse
import aws.sdk.kotlin.services.braket.model.QuantumTaskStatus
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetQuantumTaskOperationDeserializer : HttpDeserializer.NonStreaming<GetQuantumTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQuantumTaskResponse {
        // Because the error helper returns Nothing, a failed call never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetQuantumTaskError(context, call, payload)

        val builder = GetQuantumTaskResponse.Builder()
        // With no payload, no field is read and the builder goes straight to correctErrors.
        if (payload != null) deserializeGetQuantumTaskOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwGetQuantumTaskError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the payload bytes, and the copied call passes them to whichever
    // exception deserializer is chosen.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A failure to parse the error body is itself reported as a BraketException with the cause and
    // response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw BraketException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // For example, code "ValidationException" selects ValidationExceptionDeserializer, and a code
    // outside these five yields a plain BraketException with the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BraketException(errorDetails.message)
    }

    // Metadata is attached to the chosen exception before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads one top-level JSON object from payload into builder. Keys absent from the body leave the
 * matching properties untouched.
 */
private fun deserializeGetQuantumTaskOperationBody(builder: GetQuantumTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each of the seventeen descriptors is registered in OBJ_DESCRIPTOR, and findNextFieldIndex
    // maps a JSON key to one of their indexes.
    val ACTIONMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("actionMetadata"))
    val ASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associations"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceArn"))
    // deviceParameters arrives as a JSON string and is stored as that string, not parsed further.
    val DEVICEPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceParameters"))
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedAt"))
    val EXPERIMENTALCAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("experimentalCapabilities"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val JOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobArn"))
    // Both shot counts use the Long kind and are read with deserializeLong.
    val NUMSUCCESSFULSHOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numSuccessfulShots"))
    val OUTPUTS3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputS3Bucket"))
    val OUTPUTS3DIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputS3Directory"))
    val QUANTUMTASKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("quantumTaskArn"))
    val QUEUEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("queueInfo"))
    val SHOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("shots"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONMETADATA_DESCRIPTOR)
        field(ASSOCIATIONS_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEVICEARN_DESCRIPTOR)
        field(DEVICEPARAMETERS_DESCRIPTOR)
        field(ENDEDAT_DESCRIPTOR)
        field(EXPERIMENTALCAPABILITIES_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(JOBARN_DESCRIPTOR)
        field(NUMSUCCESSFULSHOTS_DESCRIPTOR)
        field(OUTPUTS3BUCKET_DESCRIPTOR)
        field(OUTPUTS3DIRECTORY_DESCRIPTOR)
        field(QUANTUMTASKARN_DESCRIPTOR)
        field(QUEUEINFO_DESCRIPTOR)
        field(SHOTS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // A key not among the seventeen falls to else, and its value, nested or not, is
            // skipped. A null index means the object has ended.
            when (findNextFieldIndex()) {
                // actionMetadata, experimentalCapabilities and queueInfo are nested objects
                // consumed by their own document readers, which share the same deserializer.
                ACTIONMETADATA_DESCRIPTOR.index -> builder.actionMetadata = deserializeActionMetadataDocument(deserializer)
                // The list is filled into a local col0 and assigned after the array closes, so [A,
                // null, B] sets associations to a two-element list.
                ASSOCIATIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Association>()
                    deserializer.deserializeList(ASSOCIATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            val el0 = if (nextHasValue()) {
                                deserializeAssociationDocument(deserializer)
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.associations = col0
                }
                // createdAt and endedAt are parsed as ISO 8601 timestamps.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                DEVICEARN_DESCRIPTOR.index -> builder.deviceArn = deserializeString()
                DEVICEPARAMETERS_DESCRIPTOR.index -> builder.deviceParameters = deserializeString()
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                EXPERIMENTALCAPABILITIES_DESCRIPTOR.index -> builder.experimentalCapabilities = deserializeExperimentalCapabilitiesDocument(deserializer)
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                JOBARN_DESCRIPTOR.index -> builder.jobArn = deserializeString()
                NUMSUCCESSFULSHOTS_DESCRIPTOR.index -> builder.numSuccessfulShots = deserializeLong()
                OUTPUTS3BUCKET_DESCRIPTOR.index -> builder.outputS3Bucket = deserializeString()
                OUTPUTS3DIRECTORY_DESCRIPTOR.index -> builder.outputS3Directory = deserializeString()
                QUANTUMTASKARN_DESCRIPTOR.index -> builder.quantumTaskArn = deserializeString()
                QUEUEINFO_DESCRIPTOR.index -> builder.queueInfo = deserializeQuantumTaskQueueInfoDocument(deserializer)
                SHOTS_DESCRIPTOR.index -> builder.shots = deserializeLong()
                // fromValue converts the status string into a QuantumTaskStatus.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { QuantumTaskStatus.fromValue(it) }
                // Tags go into a local map that is assigned once the object closes. A key seen
                // twice keeps its later value, so {"a":"1","a":"2"} gives a=2.
                TAGS_DESCRIPTOR.index -> {
                    val col1 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            // entries with a null value are consumed and left out of the map
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }
                            col1[key0] = value0
                        }
                    }
                    builder.tags = col1
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
