/*
 * Runs each Braket operation as one blocking java.net.http exchange against a fixed endpoint.
 * Every public method only picks its generated serializer and deserializer pair and hands both to
 * execute, which turns the serializer's request into a java.net.http request, sends it on the
 * shared HttpClient, and wraps the reply for the deserializer. A fresh ExecutionContext per call
 * is the only state one call's serializer and deserializer share.
 */
package aws.sdk.kotlin.services.braket

import aws.sdk.kotlin.services.braket.model.CreateJobRequest
import aws.sdk.kotlin.services.braket.model.CreateJobResponse
import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskResponse
import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitResponse
import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitResponse
import aws.sdk.kotlin.services.braket.model.GetDeviceRequest
import aws.sdk.kotlin.services.braket.model.GetDeviceResponse
import aws.sdk.kotlin.services.braket.model.GetJobRequest
import aws.sdk.kotlin.services.braket.model.GetJobResponse
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskResponse
import aws.sdk.kotlin.services.braket.serde.CreateJobOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateJobOperationSerializer
import aws.sdk.kotlin.services.braket.serde.CreateQuantumTaskOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateQuantumTaskOperationSerializer
import aws.sdk.kotlin.services.braket.serde.CreateSpendingLimitOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.CreateSpendingLimitOperationSerializer
import aws.sdk.kotlin.services.braket.serde.DeleteSpendingLimitOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.DeleteSpendingLimitOperationSerializer
import aws.sdk.kotlin.services.braket.serde.GetDeviceOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetDeviceOperationSerializer
import aws.sdk.kotlin.services.braket.serde.GetJobOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetJobOperationSerializer
import aws.sdk.kotlin.services.braket.serde.GetQuantumTaskOperationDeserializer
import aws.sdk.kotlin.services.braket.serde.GetQuantumTaskOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

internal const val ServiceApiVersion = "2019-09-01"

/**
 * Runs the Braket operations against the service at [endpoint], e.g. `http://127.0.0.1:8099`.
 * A reply with an error status is thrown as its typed BraketException.
 */
class DefaultBraketClient(private val endpoint: String) {
    /**
     * Created once per DefaultBraketClient and shared by every operation call.
     */
    private val http = HttpClient.newHttpClient()

    /**
     * The operations below differ only in the serializer and deserializer pair they pass; a new
     * pair is built on every call.
     */
    fun createJob(input: CreateJobRequest): CreateJobResponse =
        execute(input, CreateJobOperationSerializer(), CreateJobOperationDeserializer())

    fun getJob(input: GetJobRequest): GetJobResponse =
        execute(input, GetJobOperationSerializer(), GetJobOperationDeserializer())

    fun createQuantumTask(input: CreateQuantumTaskRequest): CreateQuantumTaskResponse =
        execute(input, CreateQuantumTaskOperationSerializer(), CreateQuantumTaskOperationDeserializer())

    fun getQuantumTask(input: GetQuantumTaskRequest): GetQuantumTaskResponse =
        execute(input, GetQuantumTaskOperationSerializer(), GetQuantumTaskOperationDeserializer())

    fun getDevice(input: GetDeviceRequest): GetDeviceResponse =
        execute(input, GetDeviceOperationSerializer(), GetDeviceOperationDeserializer())

    fun createSpendingLimit(input: CreateSpendingLimitRequest): CreateSpendingLimitResponse =
        execute(input, CreateSpendingLimitOperationSerializer(), CreateSpendingLimitOperationDeserializer())

    fun deleteSpendingLimit(input: DeleteSpendingLimitRequest): DeleteSpendingLimitResponse =
        execute(input, DeleteSpendingLimitOperationSerializer(), DeleteSpendingLimitOperationDeserializer())

    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context object goes to both serialize and deserialize, so both steps see the
        // same attributes.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // A null body becomes noBody(), so requests without a payload send none instead of zero
        // bytes.
        val body = request.body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val outgoing = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url)).method(request.method.name, body)
        // java.net.http rejects restricted header names such as Host or Content-Length with
        // IllegalArgumentException.
        request.headers.forEach { (name, value) -> outgoing.header(name, value) }
        // Blocks until the whole reply is buffered in memory; IOException and InterruptedException
        // propagate to the caller.
        val reply = http.send(outgoing.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        // An empty reply, such as a 204, is passed on as null rather than an empty array.
        val payload = reply.body().takeIf { it.isNotEmpty() }
        val response = HttpResponse(HttpStatusCode(reply.statusCode()), reply.headers().map(), payload)
        // The status code is not checked here; the deserializer gets it inside the HttpCall
        // together with the original request.
        return deserializer.deserialize(context, HttpCall(request, response), payload)
    }
}
