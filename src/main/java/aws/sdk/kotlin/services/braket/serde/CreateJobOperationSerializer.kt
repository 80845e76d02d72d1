/*
 * Builds the HTTP request for a create-job call: a POST to the single path segment "job" with a
 * JSON body. The class sets the method, path and content type, then hands the request to the
 * private body function. That function declares a JSON field descriptor for each request member,
 * registers them all in one object descriptor, and writes each present member inside one JSON
 * object. Nested structures and list elements are written by passing per-type document functions
 * to the same serializer.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.CreateJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateJobOperationSerializer : HttpSerializer.NonStreaming<CreateJobRequest> {
    /**
     * A new builder is created on every call, so separate serializations share no request state.
     */
    override fun serialize(context: ExecutionContext, input: CreateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            // The path holds only this fixed segment; every request member goes into the JSON body
            // instead.
            add(PercentEncoding.path.encode("job"))
        }
        builder.headers["Content-Type"] = "application/json"
        // The body is serialized in full into a byte array before the builder is returned.
        builder.body = serializeCreateJobOperationBody(context, input)
        return builder
    }
}

private fun serializeCreateJobOperationBody(context: ExecutionContext, input: CreateJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt as locals on each call. Each pairs a serial kind with a JSON key,
    // and the kind must match how the value is written below: Struct through field with a document
    // function, List through listField, and Map through mapField.
    val ALGORITHMSPECIFICATION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("algorithmSpecification"))
    val ASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associations"))
    val CHECKPOINTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("checkpointConfig"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DEVICECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deviceConfig"))
    val HYPERPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("hyperParameters"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("inputDataConfig"))
    val INSTANCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("instanceConfig"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobName"))
    val OUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDataConfig"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STOPPINGCONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stoppingCondition"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Registers all thirteen member descriptors, in the same alphabetical order as the writes that
    // follow.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALGORITHMSPECIFICATION_DESCRIPTOR)
        field(ASSOCIATIONS_DESCRIPTOR)
        field(CHECKPOINTCONFIG_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DEVICECONFIG_DESCRIPTOR)
        field(HYPERPARAMETERS_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(INSTANCECONFIG_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(OUTPUTDATACONFIG_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STOPPINGCONDITION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null optional member is skipped, so it produces no key at all rather than a JSON null.
        input.algorithmSpecification?.let { field(ALGORITHMSPECIFICATION_DESCRIPTOR, it, ::serializeAlgorithmSpecificationDocument) }
        input.associations?.let {
            listField(ASSOCIATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each association is wrapped so that its own document function writes it as
                    // one array element. An empty list still yields "associations": [].
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeAssociationDocument))
                }
            }
        }
        input.checkpointConfig?.let { field(CHECKPOINTCONFIG_DESCRIPTOR, it, ::serializeJobCheckpointConfigDocument) }
        // clientToken, jobName and roleArn are written without the null check that guards the
        // other members.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        input.deviceConfig?.let { field(DEVICECONFIG_DESCRIPTOR, it, ::serializeDeviceConfigDocument) }
        input.hyperParameters?.let {
            mapField(HYPERPARAMETERS_DESCRIPTOR) {
                for ((key, value) in it) {
                    // Entries are written in the map's iteration order. A map with keys "a" and
                    // "b" becomes a nested object with those two keys.
                    entry(key, value)
                }
            }
        }
        input.inputDataConfig?.let {
            listField(INPUTDATACONFIG_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeInputFileConfigDocument))
                }
            }
        }
        input.instanceConfig?.let { field(INSTANCECONFIG_DESCRIPTOR, it, ::serializeInstanceConfigDocument) }
        // The jobName is written between instanceConfig and outputDataConfig, which keeps the
        // alphabetical key order of the descriptor list.
        field(JOBNAME_DESCRIPTOR, input.jobName)
        input.outputDataConfig?.let { field(OUTPUTDATACONFIG_DESCRIPTOR, it, ::serializeJobOutputDataConfigDocument) }
        field(ROLEARN_DESCRIPTOR, input.roleArn)
        input.stoppingCondition?.let { field(STOPPINGCONDITION_DESCRIPTOR, it, ::serializeJobStoppingConditionDocument) }
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
    }.endStruct()

    // Reads the bytes only after endStruct has closed the top-level object; reading them earlier
    // would give unterminated JSON.
    return serializer.toByteArray()
}
