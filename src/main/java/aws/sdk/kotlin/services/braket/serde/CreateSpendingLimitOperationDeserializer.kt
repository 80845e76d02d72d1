package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateSpendingLimitOperationDeserializer : HttpDeserializer.NonStreaming<CreateSpendingLimitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSpendingLimitResponse {
        val response = call.response
        // Failure statuses go to the error path before any body is read.
        if (!response.status.isSuccess()) {
            throwCreateSpendingLimitError(context, call, payload)
        }

        val builder = CreateSpendingLimitResponse.Builder()
        
        // A null payload leaves the builder with no body fields set.
        if(payload != null) {
            deserializeCreateSpendingLimitOperationBody(builder, payload)
        }
        
        // This runs after parsing and before build, so it sees every parsed value.
        builder.correctErrors()
        
        return builder.build()
    }
}
