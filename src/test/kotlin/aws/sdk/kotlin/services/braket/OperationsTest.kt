/*
 * Runs every client operation against a BraketStandIn service over HTTP. One service is started
 * before all tests and stopped after them. Every test shares a single DefaultBraketClient whose
 * endpoint is the local address plus the port start() returned. The private builders produce
 * complete requests for jobs, quantum tasks and spending limits, so each test varies only what it
 * checks. Because the service and its state are shared, a test that reads something back first
 * creates it itself.
 */
package aws.sdk.kotlin.services.braket

import aws.sdk.kotlin.services.braket.model.AlgorithmSpecification
import aws.sdk.kotlin.services.braket.model.ContainerImage
import aws.sdk.kotlin.services.braket.model.CreateJobRequest
import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.DataSource
import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.DeviceConfig
import aws.sdk.kotlin.services.braket.model.DeviceType
import aws.sdk.kotlin.services.braket.model.GetDeviceRequest
import aws.sdk.kotlin.services.braket.model.GetJobRequest
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.HybridJobAdditionalAttributeName
import aws.sdk.kotlin.services.braket.model.InputFileConfig
import aws.sdk.kotlin.services.braket.model.InstanceConfig
import aws.sdk.kotlin.services.braket.model.InstanceType
import aws.sdk.kotlin.services.braket.model.JobOutputDataConfig
import aws.sdk.kotlin.services.braket.model.JobPrimaryStatus
import aws.sdk.kotlin.services.braket.model.QuantumTaskStatus
import aws.sdk.kotlin.services.braket.model.QueueName
import aws.sdk.kotlin.services.braket.model.ResourceNotFoundException
import aws.sdk.kotlin.services.braket.model.ValidationException
import braket.standin.BraketStandIn
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Device ARN that every request below sends and that getDevice expects back unchanged.
 */
private const val SV1 = "arn:aws:braket:::device/quantum-simulator/amazon/sv1"

/** Each operation through DefaultBraketClient against the stand-in service. */
class OperationsTest {
    companion object {
        /**
         * Lives in the companion so one service serves the whole class.
         */
        private val service = BraketStandIn()
        private lateinit var client: DefaultBraketClient

        @JvmStatic @BeforeAll
        fun start() {
            client = DefaultBraketClient("http://127.0.0.1:${service.start()}")
        }

        @JvmStatic @AfterAll
        fun stop() = service.stop()
    }

    /**
     * The name feeds jobName, the client token and the team tag, so getJob can check that each
     * comes back.
     */
    private fun job(name: String) = CreateJobRequest {
        clientToken = "token-$name"
        jobName = name
        roleArn = "arn:aws:iam::123456789012:role/Jobs"
        algorithmSpecification = AlgorithmSpecification { containerImage = ContainerImage { uri = "image:1" } }
        deviceConfig = DeviceConfig { device = SV1 }
        instanceConfig = InstanceConfig { instanceType = InstanceType.MlC5Xlarge; volumeSizeInGb = 5; instanceCount = 2 }
        inputDataConfig = listOf(InputFileConfig { channelName = "in"; dataSource = DataSource { s3DataSource { s3Uri = "s3://b/in" } } })
        outputDataConfig = JobOutputDataConfig { s3Path = "s3://b/out" }
        tags = mapOf("team" to name)
    }

    /**
     * The shot count doubles as the client token suffix: task(321) sends token t321.
     */
    private fun task(count: Long) = CreateQuantumTaskRequest {
        clientToken = "t$count"
        action = "{}"
        deviceArn = SV1
        shots = count
        outputS3Bucket = "bucket"
        outputS3KeyPrefix = "prefix"
    }

    private fun limit() = CreateSpendingLimitRequest {
        clientToken = "l"
        deviceArn = SV1
        spendingLimit = "12.50"
    }

    @Test
    fun createJob() {
        // The expected ARN ends in job/ followed by the name passed in.
        assertEquals("arn:aws:braket:us-east-1:123456789012:job/alpha", client.createJob(job("alpha")).jobArn)
    }

    @Test
    fun getJob() {
        val sent = job("beta")
        val got = client.getJob(GetJobRequest {
            jobArn = client.createJob(sent).jobArn
            // QueueInfo is asked for so the last assertion can check that the returned queue is
            // the jobs queue.
            additionalAttributeNames = listOf(HybridJobAdditionalAttributeName.QueueInfo)
        })
        assertEquals("beta", got.jobName)
        assertEquals(JobPrimaryStatus.Queued, got.status)
        // Nested structures, lists and maps are compared with equals, so each must come back
        // exactly as sent.
        assertEquals(sent.algorithmSpecification, got.algorithmSpecification)
        assertEquals(sent.instanceConfig, got.instanceConfig)
        assertEquals(sent.inputDataConfig, got.inputDataConfig)
        assertEquals(sent.tags, got.tags)
        assertEquals(QueueName.JobsQueue, got.queueInfo?.queue)
    }

    @Test
    fun createQuantumTask() {
        assertTrue(client.createQuantumTask(task(10)).quantumTaskArn.contains(":quantum-task/"))
    }

    @Test
    fun getQuantumTask() {
        val arn = client.createQuantumTask(task(321)).quantumTaskArn
        val got = client.getQuantumTask(GetQuantumTaskRequest { quantumTaskArn = arn })
        assertEquals(arn, got.quantumTaskArn)
        assertEquals(321L, got.shots)
        assertEquals("bucket", got.outputS3Bucket)
        // The output directory is expected as the key prefix, a slash and the ARN's last segment:
        // an ARN ending in /abc gives prefix/abc.
        assertEquals("prefix/" + arn.substringAfterLast('/'), got.outputS3Directory)
        assertEquals(QuantumTaskStatus.Created, got.status)
    }

    @Test
    fun getDevice() {
        val device = client.getDevice(GetDeviceRequest { deviceArn = SV1 })
        assertEquals(SV1, device.deviceArn)
        assertEquals("SV1", device.deviceName)
        assertEquals(DeviceType.Simulator, device.deviceType)
    }

    @Test
    fun createSpendingLimit() {
        assertTrue(client.createSpendingLimit(limit()).spendingLimitArn.contains(":spending-limit/"))
    }

    @Test
    fun deleteSpendingLimit() {
        val delete = DeleteSpendingLimitRequest { spendingLimitArn = client.createSpendingLimit(limit()).spendingLimitArn }
        client.deleteSpendingLimit(delete)
        // The first delete succeeds; repeating it must fail with the typed not-found exception
        // carrying its error code.
        val e = assertThrows<ResourceNotFoundException> { client.deleteSpendingLimit(delete) }
        assertEquals("ResourceNotFoundException", e.errorCode)
    }

    @Test
    fun missingRequiredMemberFails() {
        // Leaving out jobArn fails in the request builder itself, before any call.
        assertThrows<IllegalArgumentException> { GetJobRequest { } }
        // copy keeps every member of job("gamma") but clears algorithmSpecification. This request
        // builds without complaint and is refused by the service, whose message names the member.
        val e = assertThrows<ValidationException> { client.createJob(job("gamma").copy { algorithmSpecification = null }) }
        assertEquals("Missing required: algorithmSpecification", e.message)
    }
}
