/*
 * Builds an InternalServiceException from an HTTP error response. The HttpDeserializer entry point
 * creates a builder, lets the helper fill it from the JSON payload when there is one, then
 * finalizes and builds it. The helper reads only the message member and skips every other member.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.InternalServiceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InternalServiceExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceException {
        val builder = InternalServiceException.Builder()
        // With no payload, the exception is still built, just without a message.
        if (payload != null) {
            deserializeInternalServiceExceptionError(builder, payload)
        }
        // correctErrors runs on both paths, with or without a payload, and always before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInternalServiceExceptionError(builder: InternalServiceException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the descriptor index of the next known member, null once
            // the object ends, or another index for unlisted members, which skipValue consumes so
            // reading can continue.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
