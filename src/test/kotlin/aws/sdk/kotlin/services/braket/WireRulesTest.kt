/*
 * Checks the operation serializers and deserializers directly, without a network. read wraps a
 * status, optional error headers and a body string into an HttpCall and hands it to a
 * deserializer. The serializer tests inspect the built request's URL or JSON body. Cases cover
 * error-code mapping for all seven operation deserializers, nulls and unknown keys, correctErrors
 * defaults, label and query encoding, and timestamp formats.
 */
package aws.sdk.kotlin.services.braket

import aws.sdk.kotlin.services.braket.model.AccessDeniedException
import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.GetJobRequest
import aws.sdk.kotlin.services.braket.model.GetJobResponse
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskResponse
import aws.sdk.kotlin.services.braket.model.HybridJobAdditionalAttributeName
import aws.sdk.kotlin.services.braket.model.InstanceType
import aws.sdk.kotlin.services.braket.model.InternalServiceException
import aws.sdk.kotlin.services.braket.model.QuantumTaskStatus
import aws.sdk.kotlin.services.braket.model.ResourceNotFoundException
import aws.sdk.kotlin.services.braket.model.ThrottlingException
import aws.sdk.kotlin.services.braket.model.ValidationException
import aws.sdk.kotlin.services.braket.serde.CreateJobOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateQuantumTaskOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateSpendingLimitOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateSpendingLimitOperationSerializer
import aws.sdk.kotlin.services.braket.serde.DeleteSpendingLimitOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetDeviceOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetJobOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetJobOperationSerializer
import aws.sdk.kotlin.services.braket.serde.GetQuantumTaskOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.core.JsonParseException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The rules the operations rest on, through their serializers and deserializers with crafted replies. */
class WireRulesTest {
    private val context = ExecutionContext()

    private fun <T> read(deserializer: aws.smithy.kotlin.runtime.http.operation.HttpDeserializer.NonStreaming<T>, status: Int, body: String?, errorType: String? = null): T {
        // Error headers are sent only when errorType is given, and the request id travels with
        // them, so success replies carry neither.
        val headers = if (errorType == null) emptyMap() else mapOf("x-amzn-errortype" to listOf(errorType), "X-Amzn-RequestId" to listOf("req-1"))
        // The same bytes serve as the response body and the payload argument; a null body gives
        // null for both.
        val payload = body?.toByteArray()
        return deserializer.deserialize(context, HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), headers, payload)), payload)
    }

    /**
     * All seven operation deserializers, each run through every error case below.
     */
    private val operations = listOf(
        CreateJobOperationDeserializer(), GetJobOperationDeserializer(), CreateQuantumTaskOperationDeserializer(),
        GetQuantumTaskOperationDeserializer(), GetDeviceOperationDeserializer(), CreateSpendingLimitOperationDeserializer(),
        DeleteSpendingLimitOperationDeserializer(),
    )

    @Test
    fun errorCodesReachTheirTypedExceptions() {
        val typed = mapOf(
            "InternalServiceException" to InternalServiceException::class, "ThrottlingException" to ThrottlingException::class,
            "AccessDeniedException" to AccessDeniedException::class, "ValidationException" to ValidationException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
        )
        for (op in operations) {
            for ((code, type) in typed) {
                val e = assertThrows<BraketException> { read(op, 400, """{"message":"m-$code"}""", "aws.protocol#$code:http://x") }
                // Compares exact classes, so a subtype would fail; op and code label any failure.
                assertEquals(type, e::class, "$op $code")
                assertEquals("m-$code", e.message)
                assertEquals(code, e.errorCode)
                assertEquals("req-1", e.requestId)
            }
            // With no error-type header, the code comes from the body's __type and the message
            // from the capitalised Message key. An unmapped code gives the base BraketException
            // itself.
            val unknown = assertThrows<BraketException> { read(op, 409, """{"__type":"ConflictException","Message":"busy"}""") }
            assertEquals(BraketException::class, unknown::class)
            assertEquals("busy", unknown.message)
            assertEquals("ConflictException", unknown.errorCode)
            // A body that is not JSON still surfaces as BraketException, with the parser's
            // JsonParseException kept as its cause.
            val broken = assertThrows<BraketException> { read(op, 502, "<html>bad gateway</html>") }
            assertInstanceOf(JsonParseException::class.java, broken.cause)
        }
    }

    @Test
    fun readersDropNullsAndSkipUnknownKeys() {
        // Explicit nulls vanish at every level. The null billableDuration is skipped, and null
        // list elements and map values are dropped, so [null] becomes an empty list rather than
        // null. extra, with its nested arrays and objects, is skipped whole.
        val job = read(GetJobOperationDeserializer(), 200, """{"jobArn":"j","extra":{"a":[1,{"b":null}]},"billableDuration":null,
            "events":[null,{"eventType":"RUNNING","message":"go"}],"tags":{"k":null,"t":"v"},"inputDataConfig":[null]}""")
        assertEquals(listOf("go"), job.events?.map { it.message })
        assertEquals(mapOf("t" to "v"), job.tags)
        assertEquals(emptyList<Any>(), job.inputDataConfig)
        assertEquals("j", job.jobArn)
        // The quantum task reader follows the same rules, including an unknown key inside a list
        // element.
        val task = read(GetQuantumTaskOperationDeserializer(), 200, """{"associations":[null,{"arn":"r","type":"RESERVATION_TIME_WINDOW_ARN","x":1}],
            "tags":{"k":null,"t":"v"},"unknown":[[]],"shots":7}""")
        assertEquals(listOf("r"), task.associations?.map { it.arn })
        assertEquals(mapOf("t" to "v"), task.tags)
        assertEquals(7L, task.shots)
    }

    @Test
    fun correctErrorsFillsRequiredMembers() {
        // An empty object still yields a response: correctErrors fills required members with an
        // empty string, an SdkUnknown status reading no value provided, and the epoch.
        val task: GetQuantumTaskResponse = read(GetQuantumTaskOperationDeserializer(), 200, "{}")
        assertEquals("", task.quantumTaskArn)
        assertEquals(QuantumTaskStatus.SdkUnknown("no value provided"), task.status)
        assertEquals(Instant.fromEpochSeconds(0), task.createdAt)
        // Required members inside a nested structure are filled too: instanceType becomes
        // SdkUnknown and volumeSizeInGb becomes 0.
        val job: GetJobResponse = read(GetJobOperationDeserializer(), 200, """{"instanceConfig":{"instanceCount":1}}""")
        assertEquals(InstanceType.SdkUnknown("no value provided"), job.instanceConfig?.instanceType)
        assertEquals(0, job.instanceConfig?.volumeSizeInGb)
    }

    @Test
    fun labelsStayOneSegmentAndListsRepeatTheQueryKey() {
        // The job ARN fills one path label, so its colons, slash and space are percent-encoded and
        // the path keeps a single segment after /job. Both attribute names repeat the query key,
        // the SdkUnknown one sent as its raw string Other.
        val request = GetJobOperationSerializer().serialize(context, GetJobRequest {
            jobArn = "arn:aws:braket:us-east-1:123456789012:job/a b"
            additionalAttributeNames = listOf(HybridJobAdditionalAttributeName.QueueInfo, HybridJobAdditionalAttributeName.SdkUnknown("Other"))
        })
        assertEquals("/job/arn%3Aaws%3Abraket%3Aus-east-1%3A123456789012%3Ajob%2Fa%20b" +
            "?additionalAttributeNames=QueueInfo&additionalAttributeNames=Other", request.url.toString())
    }

    @Test
    fun timesKeepTheirWireFormats() {
        // startAt is given in epoch seconds and endAt as ISO-8601, yet both must leave as JSON
        // numbers of epoch seconds. endAt's 1801440000 is 31 days of 86400 seconds after
        // 1798761600.
        val body = CreateSpendingLimitOperationSerializer().serialize(context, CreateSpendingLimitRequest {
            spendingLimit = "1"
            timePeriod {
                startAt = Instant.fromEpochSeconds(1798761600)
                endAt = Instant.fromIso8601("2027-02-01T00:00:00Z")
            }
        }).body!!
        // Jackson's tree model reads the body back, so the checks see number values rather than
        // text layout.
        val timePeriod = ObjectMapper().readTree(body)["timePeriod"]
        assertEquals(1798761600L, timePeriod["startAt"].longValue())
        assertEquals(1801440000L, timePeriod["endAt"].longValue())
        // In responses these members arrive as ISO-8601 strings. A whole-second one equals its
        // epoch Instant, and a fractional one keeps its .250 when printed back.
        val job = read(GetJobOperationDeserializer(), 200, """{"createdAt":"2027-01-01T00:00:00Z","startedAt":"2027-01-01T00:00:00.250Z"}""")
        assertEquals(Instant.fromEpochSeconds(1798761600), job.createdAt)
        assertEquals("2027-01-01T00:00:00.250Z", job.startedAt.toString())
    }
}
