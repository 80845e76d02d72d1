/*
 * Builds the GetJob request as GET /job/{jobArn}, plus an optional repeated
 * additionalAttributeNames query parameter.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.GetJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetJobOperationSerializer : HttpSerializer.NonStreaming<GetJobRequest> {
    override fun serialize(context: ExecutionContext, input: GetJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            // The fixed segment uses path encoding, while jobArn is added as one segment with
            // smithyLabel encoding.
            add(PercentEncoding.path.encode("job"))
            add(PercentEncoding.smithyLabel.encode(input.jobArn))
        }
        // Each enum's value string is added under the same key, so two names give two
        // additionalAttributeNames parameters. A null list adds none.
        builder.url.parameters.decodedParameters(PercentEncoding.smithyLabel) {
            input.additionalAttributeNames?.let {
                addAll("additionalAttributeNames", it.map({ it2 -> it2.value }))
            }
        }
        return builder
    }
}
