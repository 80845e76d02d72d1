/*
 * Turns a GetJob HTTP response into either a GetJobResponse or a thrown BraketException. The
 * deserializer class checks the status first. Failures go to throwGetJobError, which reads the
 * restJson1 error code and dispatches to a matching exception deserializer. Successes go to
 * deserializeGetJobOperationBody when a body exists. The body reader walks the top-level JSON
 * object once and writes each of its twenty-one known keys into the builder. It hands nested
 * structures to per-shape document readers and builds lists and maps inline. correctErrors runs
 * after parsing, then build produces the response.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.Association
import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.GetJobResponse
import aws.sdk.kotlin.services.braket.model.InputFileConfig
import aws.sdk.kotlin.services.braket.model.JobEventDetails
import aws.sdk.kotlin.services.braket.model.JobPrimaryStatus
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

class GetJobOperationDeserializer : HttpDeserializer.NonStreaming<GetJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetJobResponse {
        // throwGetJobError returns Nothing, so for a non-success status the lines below never run.
        if (!call.response.status.isSuccess()) throwGetJobError(context, call, payload)

        // A fresh builder is made per call, and a null payload leaves it unfilled before
        // correctErrors and build.
        val builder = GetJobResponse.Builder()
        if (payload != null) deserializeGetJobOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the already-read payload, so each error deserializer below receives
    // the body bytes along with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that is not a parseable restJson1 error yields a generic BraketException with the
    // cause attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Metadata is set with null details here, since no error code could be read.
        val e = BraketException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Dispatch is on the error code string only. Five codes have their own deserializer, and any
    // other code falls back to a BraketException carrying the parsed message.
    val e: BraketException = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BraketException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, so callers see the same response and
    // error details on modelled and generic errors.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads one top-level JSON object from payload into builder and sets only the properties whose
 * keys appear. Absent keys leave properties as the builder had them.
 */
internal fun deserializeGetJobOperationBody(builder: GetJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with its serial kind. All of them are registered in
    // OBJ_DESCRIPTOR below, which findNextFieldIndex uses to turn a key into an index.
    val ALGORITHMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("algorithmSpecification"))
    val ASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associations"))
    val BILLABLEDURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("billableDuration"))
    val CHECKPOINTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("checkpointConfig"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEVICECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deviceConfig"))
    val ENDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedAt"))
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val HYPERPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("hyperParameters"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("inputDataConfig"))
    val INSTANCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("instanceConfig"))
    val JOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobArn"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobName"))
    val OUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDataConfig"))
    val QUEUEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("queueInfo"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STOPPINGCONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stoppingCondition"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The when below compares against these descriptors' indexes, so a key registered here without
    // a matching branch falls to else and has its value skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALGORITHMSPECIFICATION_DESCRIPTOR)
        field(ASSOCIATIONS_DESCRIPTOR)
        field(BILLABLEDURATION_DESCRIPTOR)
        field(CHECKPOINTCONFIG_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEVICECONFIG_DESCRIPTOR)
        field(ENDEDAT_DESCRIPTOR)
        field(EVENTS_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(HYPERPARAMETERS_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(INSTANCECONFIG_DESCRIPTOR)
        field(JOBARN_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(OUTPUTDATACONFIG_DESCRIPTOR)
        field(QUEUEINFO_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STOPPINGCONDITION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Struct-valued keys are delegated to document readers that take the shared
                // deserializer and consume that nested object.
                ALGORITHMSPECIFICATION_DESCRIPTOR.index -> builder.algorithmSpecification = deserializeAlgorithmSpecificationDocument(deserializer)
                // Each list is built fresh per occurrence. For example, associations [A, null, B]
                // becomes a two-element list, and deserializeNull consumes the null so the stream
                // stays aligned.
                ASSOCIATIONS_DESCRIPTOR.index -> builder.associations = deserializer.deserializeList(ASSOCIATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Association>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeAssociationDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // billableDuration is read as an Int, matching its Integer descriptor kind.
                BILLABLEDURATION_DESCRIPTOR.index -> builder.billableDuration = deserializeInt()
                CHECKPOINTCONFIG_DESCRIPTOR.index -> builder.checkpointConfig = deserializeJobCheckpointConfigDocument(deserializer)
                // All three timestamps (createdAt, endedAt, startedAt) are parsed as ISO 8601
                // text.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                DEVICECONFIG_DESCRIPTOR.index -> builder.deviceConfig = deserializeDeviceConfigDocument(deserializer)
                ENDEDAT_DESCRIPTOR.index -> builder.endedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // events elements are read with deserializeJobEventDetailsDocument, and null
                // entries are skipped the same way as in associations.
                EVENTS_DESCRIPTOR.index -> builder.events = deserializer.deserializeList(EVENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<JobEventDetails>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeJobEventDetailsDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                // Map entries with a null value are consumed and dropped, so {"a": "1", "b": null}
                // yields a map holding only key a. A repeated key keeps its last value.
                HYPERPARAMETERS_DESCRIPTOR.index -> builder.hyperParameters = deserializer.deserializeMap(HYPERPARAMETERS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[key0] = value0
                    }
                    map0
                }
                // inputDataConfig follows the same list pattern with InputFileConfig elements.
                INPUTDATACONFIG_DESCRIPTOR.index -> builder.inputDataConfig = deserializer.deserializeList(INPUTDATACONFIG_DESCRIPTOR) {
                    val col0 = mutableListOf<InputFileConfig>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeInputFileConfigDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // instanceConfig, outputDataConfig, queueInfo and stoppingCondition are nested
                // objects handed to their document readers.
                INSTANCECONFIG_DESCRIPTOR.index -> builder.instanceConfig = deserializeInstanceConfigDocument(deserializer)
                JOBARN_DESCRIPTOR.index -> builder.jobArn = deserializeString()
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                OUTPUTDATACONFIG_DESCRIPTOR.index -> builder.outputDataConfig = deserializeJobOutputDataConfigDocument(deserializer)
                QUEUEINFO_DESCRIPTOR.index -> builder.queueInfo = deserializeHybridJobQueueInfoDocument(deserializer)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // The raw status string goes through JobPrimaryStatus.fromValue before it reaches
                // the builder.
                STATUS_DESCRIPTOR.index -> builder.status = JobPrimaryStatus.fromValue(deserializeString())
                STOPPINGCONDITION_DESCRIPTOR.index -> builder.stoppingCondition = deserializeJobStoppingConditionDocument(deserializer)
                // tags is read the same way as hyperParameters: string values, with null entries
                // dropped.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[key0] = value0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
