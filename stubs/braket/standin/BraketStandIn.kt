// Stand-in for the Braket service (restJson1 wire protocol) for tests and the example. NOT the real service:
// it keeps what it is sent in memory on 127.0.0.1, answers from a two-device table, runs nothing and checks no credentials.
package braket.standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val ARN_PREFIX = "arn:aws:braket:us-east-1:123456789012"
private val SPENDING_LIMIT = Regex("""\d+(\.\d{1,2})?""")

private class ApiError(val status: Int, val code: String, message: String) : Exception(message)
private class Rec(val seq: Long, val node: ObjectNode)

class BraketStandIn(private val port: Int = 0) {
    private val mapper = ObjectMapper()
    private val seq = java.util.concurrent.atomic.AtomicLong()
    private val jobs = ConcurrentHashMap<String, Rec>()
    private val tasks = ConcurrentHashMap<String, Rec>()
    private val limits = ConcurrentHashMap<String, ObjectNode>()
    private val devices: Map<String, ObjectNode> = listOf(
        device("arn:aws:braket:::device/quantum-simulator/amazon/sv1", "SV1", "Amazon Braket", "SIMULATOR", 34, 100000),
        device("arn:aws:braket:us-east-1::device/qpu/ionq/Aria-1", "Aria 1", "IonQ", "QPU", 25, 5000),
    ).associateBy { it["deviceArn"].asText() }
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    @Synchronized fun start(): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        pool = Executors.newFixedThreadPool(4).also { s.executor = it }
        server = s.apply { start() }
        return s.address.port
    }

    @Synchronized fun stop() {
        server?.stop(0); pool?.shutdownNow()
        server = null; pool = null
    }

    private fun device(arn: String, name: String, provider: String, type: String, qubits: Int, maxShots: Int) =
        mapper.createObjectNode().put("deviceArn", arn).put("deviceName", name).put("providerName", provider)
            .put("deviceType", type).put("deviceStatus", "ONLINE").put("deviceCapabilities", mapper.writeValueAsString(
                mapOf("paradigm" to mapOf("qubitCount" to qubits), "service" to mapOf("shotsRange" to listOf(1, maxShots)))))

    private fun handle(ex: HttpExchange) {
        try {
            val bytes = ex.requestBody.use { it.readBytes() }
            val raw = ex.requestURI.rawPath.split('/').drop(1)
            val label = pctDecode(raw.getOrElse(1) { "" })
            val attrs = (ex.requestURI.rawQuery ?: "").split('&').map { it.split('=', limit = 2) }
                .filter { pctDecode(it[0]) == "additionalAttributeNames" && it.size == 2 }.map { pctDecode(it[1]) }
            val route = "${ex.requestMethod} /${raw[0]}" + if (raw.size == 3) "/{}/${raw[2]}" else "/{}".repeat(raw.size - 1)
            when (route) {
                "POST /job" -> send(ex, 201, createJob(body(bytes)))
                "GET /job/{}" -> send(ex, 200, getJob(label, "QueueInfo" in attrs))
                "POST /quantum-task" -> send(ex, 201, createTask(body(bytes)))
                "GET /quantum-task/{}" -> send(ex, 200, getTask(label, "QueueInfo" in attrs))
                "GET /device/{}" -> send(ex, 200, getDevice(label))
                "POST /spending-limit" -> send(ex, 201, createLimit(body(bytes)))
                "DELETE /spending-limit/{}/delete" ->
                    limits.remove(label)?.let { send(ex, 200, null) } ?: notFound("Spending limit $label")
                else -> notFound("Route ${ex.requestMethod} ${ex.requestURI.rawPath}")
            }
        } catch (t: Throwable) {
            val e = t as? ApiError ?: ApiError(500, "InternalServiceException", "Internal error: $t")
            try { send(ex, e.status, msg(e.message), e.code) } catch (_: Exception) { ex.close() }
        }
    }

    private fun createJob(body: ObjectNode): ObjectNode {
        require(body, "algorithmSpecification", "clientToken", "deviceConfig", "instanceConfig", "jobName",
            "outputDataConfig", "roleArn")
        val arn = "$ARN_PREFIX:job/${body.path("jobName").asText()}"
        // A second job with the same jobName overwrites the first here, whereas the real service
        // rejects the duplicate with ConflictException.
        jobs[arn] = Rec(seq.incrementAndGet(), body.without<ObjectNode>("clientToken").put("jobArn", arn)
            .put("status", "QUEUED").put("createdAt", Instant.now().toString()))
        return mapper.createObjectNode().put("jobArn", arn)
    }

    private fun getJob(arn: String, queueInfo: Boolean): ObjectNode {
        val rec = jobs[arn] ?: notFound("Job $arn")
        return rec.node.deepCopy().apply { if (queueInfo) putObject("queueInfo").put("queue", "JOBS_QUEUE")
            .put("position", jobs.values.count { it.seq <= rec.seq }.toString()) }
    }

    private fun createTask(body: ObjectNode): ObjectNode {
        require(body, "action", "clientToken", "deviceArn", "outputS3Bucket", "outputS3KeyPrefix", "shots")
        val deviceArn = body.path("deviceArn").asText()
        // Only the device ARN is checked; shots is never compared with the device's shotsRange,
        // which the real service validates.
        if (deviceArn !in devices) throw ApiError(400, "ValidationException", "Unknown deviceArn: $deviceArn")
        // A repeated clientToken still creates a new task here, whereas the real service treats it
        // as an idempotency key.
        val (id, prefix) = UUID.randomUUID().toString() to body.path("outputS3KeyPrefix").asText()
        val arn = "$ARN_PREFIX:quantum-task/$id"
        body.remove(listOf("action", "clientToken", "jobToken", "outputS3KeyPrefix")).put("quantumTaskArn", arn)
            .put("status", "CREATED").put("outputS3Directory", "$prefix/$id").put("createdAt", Instant.now().toString())
            .put("deviceParameters", body.path("deviceParameters").asText("{}"))
        tasks[arn] = Rec(seq.incrementAndGet(), body)
        return mapper.createObjectNode().put("quantumTaskArn", arn)
    }

    private fun getTask(arn: String, queueInfo: Boolean): ObjectNode {
        val rec = tasks[arn] ?: notFound("Quantum task $arn")
        val position = tasks.values.count { it.seq <= rec.seq && it.node["deviceArn"] == rec.node["deviceArn"] }
        return rec.node.deepCopy().apply { if (queueInfo) putObject("queueInfo").put("queue", "QUANTUM_TASKS_QUEUE")
            .put("position", position.toString()).put("queuePriority", "Normal") }
    }

    private fun getDevice(arn: String): ObjectNode {
        val size = tasks.values.count { it.node.path("deviceArn").asText() == arn }
        return (devices[arn]?.deepCopy() ?: notFound("Device $arn")).apply { if (get("deviceType").asText() == "QPU")
            putArray("deviceQueueInfo").addObject().put("queue", "QUANTUM_TASKS_QUEUE")
                .put("queueSize", size.toString()).put("queuePriority", "Normal") }
    }

    private fun createLimit(body: ObjectNode): ObjectNode {
        require(body, "clientToken", "deviceArn", "spendingLimit")
        val limit = body.get("spendingLimit")
        if (!limit.isTextual || !SPENDING_LIMIT.matches(limit.asText()))
            throw ApiError(400, "ValidationException", "spendingLimit must match \\d+(\\.\\d{1,2})?: $limit")
        val arn = "$ARN_PREFIX:spending-limit/${UUID.randomUUID()}"
        limits[arn] = body.without<ObjectNode>("clientToken").put("spendingLimitArn", arn)
        return mapper.createObjectNode().put("spendingLimitArn", arn)
    }

    private fun body(bytes: ByteArray): ObjectNode = runCatching { mapper.readTree(bytes) }.getOrNull() as? ObjectNode
        ?: throw ApiError(400, "ValidationException", "Request body must be a JSON object")
    private fun require(body: ObjectNode, vararg names: String) {
        val missing = names.filter { body.path(it).isMissingNode || body.path(it).isNull }
        if (missing.isNotEmpty()) throw ApiError(400, "ValidationException", "Missing required: ${missing.joinToString()}")
    }

    private fun notFound(what: String): Nothing = throw ApiError(404, "ResourceNotFoundException", "$what not found")
    private fun msg(text: String?): ObjectNode = mapper.createObjectNode().put("message", text ?: "")

    private fun send(ex: HttpExchange, status: Int, body: ObjectNode?, errorType: String? = null) {
        ex.responseHeaders.apply {
            set("Content-Type", "application/json"); set("X-Amzn-RequestId", UUID.randomUUID().toString())
            errorType?.let { set("X-Amzn-ErrorType", it) }
        }
        val bytes = body?.let { mapper.writeValueAsBytes(it) } ?: ByteArray(0)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

private fun pctDecode(s: String): String {
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < s.length) {
        val hi = Character.digit(s.getOrElse(i + 1) { 'x' }, 16)
        val lo = Character.digit(s.getOrElse(i + 2) { 'x' }, 16)
        if (s[i] == '%' && hi >= 0 && lo >= 0) { out.write(hi * 16 + lo); i += 3; continue }
        val end = s.indexOf('%', i + 1).let { if (it < 0) s.length else it }
        out.write(s.substring(i, end).toByteArray(Charsets.UTF_8)).also { i = end }
    }
    return out.toString(Charsets.UTF_8)
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: System.getProperty("braket.port")?.toInt() ?: 8099
    println("Braket stand-in listening on http://127.0.0.1:${BraketStandIn(port).start()}")
    Thread.currentThread().join()
}
