/*
 * Maps the create-quantum-task HTTP response to a CreateQuantumTaskResponse on success, and throws
 * a BraketException otherwise. The success path reads quantumTaskArn from the JSON body into a
 * builder, then runs correctErrors and build. The error path parses the restJson1 error code,
 * picks one of five specific exception deserializers or a plain BraketException, stamps metadata
 * from the wrapped response, and throws. The status check runs before any body parsing.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateQuantumTaskOperationDeserializer : HttpDeserializer.NonStreaming<CreateQuantumTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateQuantumTaskResponse {
        // A non-success status always ends in a throw here, because the helper's return type is
        // Nothing.
        if (!call.response.status.isSuccess()) throwCreateQuantumTaskError(context, call, payload)

        val builder = CreateQuantumTaskResponse.Builder()
        // A missing payload is allowed. The response is then built without quantumTaskArn.
        if (payload != null) deserializeCreateQuantumTaskOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateQuantumTaskError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is rewrapped into the response and the call, so the specific exception
    // deserializers get a call whose body matches the bytes passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure does not fall through to the code dispatch. It throws at once, with metadata
    // taken from the response alone and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw BraketException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Codes are matched as exact strings. A code with different spelling or case, or no code at
    // all, ends in the generic else branch, built from the message only.
    val ex: BraketException = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BraketException(errorDetails.message)
    }

    // Error metadata is set on every exception chosen above, just before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the one known key, quantumTaskArn, from the body and ignores every other key.
 */
internal fun deserializeCreateQuantumTaskOperationBody(builder: CreateQuantumTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val QUANTUMTASKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("quantumTaskArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUANTUMTASKARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The labelled loop ends only when findNextFieldIndex reports the end of the object with
        // null. Each other index either sets the builder or is skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                QUANTUMTASKARN_DESCRIPTOR.index -> builder.quantumTaskArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
