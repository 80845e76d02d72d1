/*
 * Builds the HTTP request for creating a quantum task: a POST to the single path segment
 * "quantum-task" carrying a JSON body. The serializer class sets the method, path and Content-Type
 * header, then hands the input to serializeCreateQuantumTaskOperationBody, which encodes it into
 * bytes. Field descriptors pair each request property with its JSON key and value kind, and the
 * object descriptor groups them so serializeStruct writes one JSON object. Nested association and
 * experimental-capability values are encoded by serializeAssociationDocument and
 * serializeExperimentalCapabilitiesDocument.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateQuantumTaskOperationSerializer : HttpSerializer.NonStreaming<CreateQuantumTaskRequest> {
    override fun serialize(context: ExecutionContext, input: CreateQuantumTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            // The segment is percent-encoded before it is added as an already-encoded segment, so
            // the request path becomes /quantum-task.
            add(PercentEncoding.path.encode("quantum-task"))
        }
        builder.headers["Content-Type"] = "application/json"
        // The whole body is encoded before the builder is returned.
        builder.body = serializeCreateQuantumTaskOperationBody(context, input)
        return builder
    }
}

internal fun serializeCreateQuantumTaskOperationBody(context: ExecutionContext, input: CreateQuantumTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. Each one ties a JSON key to the kind the
    // serializer writes, such as Long for shots and Map for tags.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("action"))
    val ASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associations"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DEVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceArn"))
    val DEVICEPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceParameters"))
    val EXPERIMENTALCAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("experimentalCapabilities"))
    val JOBTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobToken"))
    val OUTPUTS3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputS3Bucket"))
    val OUTPUTS3KEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputS3KeyPrefix"))
    val SHOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("shots"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Every field written inside serializeStruct below has its descriptor registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { 
        field(ACTION_DESCRIPTOR)
        field(ASSOCIATIONS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DEVICEARN_DESCRIPTOR)
        field(DEVICEPARAMETERS_DESCRIPTOR)
        field(EXPERIMENTALCAPABILITIES_DESCRIPTOR)
        field(JOBTOKEN_DESCRIPTOR)
        field(OUTPUTS3BUCKET_DESCRIPTOR)
        field(OUTPUTS3KEYPREFIX_DESCRIPTOR)
        field(SHOTS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // Unlike the optional fields guarded below, this field and clientToken, deviceArn,
                // outputS3Bucket, outputS3KeyPrefix and shots are written without a null check.
                field(ACTION_DESCRIPTOR, input.action)
        // A null list omits the key entirely, while an empty list still writes "associations": [].
        if (input.associations != null) {
            listField(ASSOCIATIONS_DESCRIPTOR) {
                for (el0 in input.associations) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeAssociationDocument))
                }
            }
        }
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
            field(DEVICEARN_DESCRIPTOR, input.deviceArn)
        // deviceParameters is written as a JSON string value, not as a nested object.
        input.deviceParameters?.let { field(DEVICEPARAMETERS_DESCRIPTOR, it) }
        // Only this field is written as a nested object, using its own document serializer.
        input.experimentalCapabilities?.let { field(EXPERIMENTALCAPABILITIES_DESCRIPTOR, it, ::serializeExperimentalCapabilitiesDocument) }
        input.jobToken?.let { field(JOBTOKEN_DESCRIPTOR, it) }
            field(OUTPUTS3BUCKET_DESCRIPTOR, input.outputS3Bucket)
            field(OUTPUTS3KEYPREFIX_DESCRIPTOR, input.outputS3KeyPrefix)
            field(SHOTS_DESCRIPTOR, input.shots)
        // Each map entry becomes a key in a JSON object, so tags {env=test} give
        // "tags":{"env":"test"}. A null map omits the key, and an empty map writes {}.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((k0, v1) in input.tags) {
                    entry(k0, v1)
                }
            }
        }
        
    }
    return serializer.toByteArray()
}
