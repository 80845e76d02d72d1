/*
 * Builds the HTTP request that creates a spending limit: a POST to the single path segment
 * spending-limit, with a JSON body. The body function writes each non-null request field under its
 * JSON name. The tags map is written as a nested object, and the timePeriod struct is handed to
 * serializeTimePeriodDocument. The same descriptor objects define the object layout and are passed
 * to each field write.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateSpendingLimitOperationSerializer : HttpSerializer.NonStreaming<CreateSpendingLimitRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSpendingLimitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            // The literal segment is percent-encoded with path rules before it is added as an
            // already encoded segment.
            add(PercentEncoding.path.encode("spending-limit"))
        }
        // The body is always set, even when every input field is null, so the JSON content type is
        // sent on every request.
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeCreateSpendingLimitOperationBody(context, input)
        return builder
    }
}

internal fun serializeCreateSpendingLimitOperationBody(context: ExecutionContext, input: CreateSpendingLimitRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DEVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceArn"))
    val SPENDINGLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spendingLimit"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DEVICEARN_DESCRIPTOR)
        field(SPENDINGLIMIT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }

    // Null fields are left out of the body, not written as JSON null. Fields are written in the
    // order of the calls below.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.deviceArn?.let { field(DEVICEARN_DESCRIPTOR, it) }
        input.spendingLimit?.let { field(SPENDINGLIMIT_DESCRIPTOR, it) }
        // Tags become one object entry per map pair, in the map's iteration order. An empty,
        // non-null map still writes the tags key with no entries.
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        // The function reference lets the nested struct write into the same serializer, under the
        // timePeriod key.
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeTimePeriodDocument) }
    }
    return serializer.toByteArray()
}
