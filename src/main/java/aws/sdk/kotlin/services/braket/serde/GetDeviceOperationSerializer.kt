/*
 * Builds the GetDevice request as a GET whose path is /device/{deviceArn}.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.GetDeviceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDeviceOperationSerializer : HttpSerializer.NonStreaming<GetDeviceRequest> {
    override fun serialize(context: ExecutionContext, input: GetDeviceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        // Segments are added in order. The literal uses path encoding, while deviceArn is added as
        // a single segment encoded with the smithyLabel rules.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("device"))
            add(PercentEncoding.smithyLabel.encode(input.deviceArn))
        }
        return builder
    }
}
