/*
 * Maps the delete-spending-limit HTTP response to an empty DeleteSpendingLimitResponse on success,
 * or throws a BraketException on failure. The success path never reads the body. The error path
 * parses the restJson1 error from the headers and payload, sends the wrapped call to one of five
 * specific exception deserializers or makes a plain BraketException, sets metadata and throws.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteSpendingLimitOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSpendingLimitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSpendingLimitResponse {
        // Any non-success status throws here, so the builder below is reached only on success.
        if (!call.response.status.isSuccess()) throwDeleteSpendingLimitError(context, call, payload)

        // No body fields are read on success, so the response carries nothing from the payload.
        val builder = DeleteSpendingLimitResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteSpendingLimitError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, the thrown exception holds the parse failure as its
    // cause and has null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw BraketException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // The five named codes each get a typed exception. Anything else, including a null code, gets
    // a BraketException with the parsed message.
    val ex: BraketException = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BraketException(errorDetails.message)
    }

    // Metadata comes from the wrapped response, which holds the payload that was read above.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
