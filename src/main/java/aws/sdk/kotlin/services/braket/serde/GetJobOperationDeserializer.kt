package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.GetJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetJobOperationDeserializer : HttpDeserializer.NonStreaming<GetJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetJobResponse {
        if (!call.response.status.isSuccess()) throwGetJobError(context, call, payload)

        val builder = GetJobResponse.Builder()
        // A null payload leaves every field unset, but correctErrors and build still run on the
        // empty builder.
        if (payload != null) deserializeGetJobOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
