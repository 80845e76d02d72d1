package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.GetQuantumTaskResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetQuantumTaskOperationDeserializer : HttpDeserializer.NonStreaming<GetQuantumTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQuantumTaskResponse {
        // throwGetQuantumTaskError returns Nothing, so a non-2xx status always ends here with an
        // exception and the builder is never created.
        if (!call.response.status.isSuccess()) throwGetQuantumTaskError(context, call, payload)

        val builder = GetQuantumTaskResponse.Builder()
        // A null payload leaves every field unset, but correctErrors and build still run on the
        // empty builder.
        if (payload != null) deserializeGetQuantumTaskOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
