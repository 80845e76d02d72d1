/*
 * Builds the HTTP GET request for fetching one quantum task: the task ARN becomes a path segment
 * after a fixed literal prefix, and any requested additional attribute names become query
 * parameters; no body is set.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.GetQuantumTaskRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetQuantumTaskOperationSerializer : HttpSerializer.NonStreaming<GetQuantumTaskRequest> {
    override fun serialize(context: ExecutionContext, input: GetQuantumTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("quantum-task"))
            add(PercentEncoding.smithyLabel.encode(input.quantumTaskArn))
        }

        builder.url.parameters.decodedParameters(PercentEncoding.smithyLabel) {
            // A null list adds no parameter; otherwise each enum's string value is added under the
            // same key, so two names give two additionalAttributeNames entries.
            input.additionalAttributeNames?.map { it.value }?.let {
                addAll("additionalAttributeNames", it)
            }
        }

        return builder
    }
}
