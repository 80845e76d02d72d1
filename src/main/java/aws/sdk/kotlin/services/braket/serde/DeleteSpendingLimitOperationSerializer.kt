/*
 * Builds a DELETE request whose path is spending-limit, then the spendingLimitArn, then delete. No
 * body or headers are set.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteSpendingLimitOperationSerializer : HttpSerializer.NonStreaming<DeleteSpendingLimitRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSpendingLimitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("spending-limit"))
            // The ARN is encoded with smithyLabel rules, unlike the two literal segments. A null
            // ARN throws IllegalArgumentException before any request is returned, so the path
            // always has three segments.
            add(PercentEncoding.smithyLabel.encode(requireNotNull(input.spendingLimitArn) { "spendingLimitArn is bound to the path and must be set" }))
            add(PercentEncoding.path.encode("delete"))
        }
        return builder
    }
}
