// Example: runs the seven Braket operations against the endpoint given as the first argument and prints each result.
package example

import aws.sdk.kotlin.services.braket.DefaultBraketClient
import aws.sdk.kotlin.services.braket.model.AlgorithmSpecification
import aws.sdk.kotlin.services.braket.model.CompressionType
import aws.sdk.kotlin.services.braket.model.CreateJobRequest
import aws.sdk.kotlin.services.braket.model.CreateQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.CreateSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.DataSource
import aws.sdk.kotlin.services.braket.model.DeleteSpendingLimitRequest
import aws.sdk.kotlin.services.braket.model.DeviceConfig
import aws.sdk.kotlin.services.braket.model.GetDeviceRequest
import aws.sdk.kotlin.services.braket.model.GetJobRequest
import aws.sdk.kotlin.services.braket.model.GetQuantumTaskRequest
import aws.sdk.kotlin.services.braket.model.HybridJobAdditionalAttributeName
import aws.sdk.kotlin.services.braket.model.InputFileConfig
import aws.sdk.kotlin.services.braket.model.InstanceConfig
import aws.sdk.kotlin.services.braket.model.InstanceType
import aws.sdk.kotlin.services.braket.model.JobOutputDataConfig
import aws.sdk.kotlin.services.braket.model.ResourceNotFoundException
import aws.sdk.kotlin.services.braket.model.ScriptModeConfig
import aws.smithy.kotlin.runtime.time.Instant
import java.util.UUID

/**
 * Simulator device ARN shared by the job's device config, the quantum task, the getDevice lookup
 * and the spending limit, so all four calls target the same device.
 */
private const val SV1 = "arn:aws:braket:::device/quantum-simulator/amazon/sv1"

fun main(args: Array<String>) {
    // The endpoint URL is the only argument read; with no arguments requireNotNull throws
    // IllegalArgumentException carrying the usage text before any client is made.
    val client = DefaultBraketClient(requireNotNull(args.firstOrNull()) { "usage: BraketExample <endpoint URL>" })

    // Each create call gets a fresh random UUID as clientToken, so running the example twice never
    // sends the same token; jobName, roleArn and clientToken must all be set or building the
    // request throws.
    val job = client.createJob(CreateJobRequest {
        clientToken = UUID.randomUUID().toString()
        jobName = "bell-pair"
        roleArn = "arn:aws:iam::123456789012:role/BraketJobRole"
        algorithmSpecification = AlgorithmSpecification {
            scriptModeConfig = ScriptModeConfig {
                entryPoint = "bell:run"
                s3Uri = "s3://example-bucket/bell.tar.gz"
                compressionType = CompressionType.Gzip
            }
        }
        deviceConfig = DeviceConfig { device = SV1 }
        instanceConfig = InstanceConfig {
            instanceType = InstanceType.MlM5Large
            volumeSizeInGb = 30
        }
        // One input channel named "input" reading from an S3 prefix; DataSource is filled through
        // its nested s3DataSource builder block.
        inputDataConfig = listOf(InputFileConfig {
            channelName = "input"
            dataSource = DataSource { s3DataSource { s3Uri = "s3://example-bucket/input/" } }
        })
        outputDataConfig = JobOutputDataConfig { s3Path = "s3://example-bucket/output/" }
        tags = mapOf("team" to "research")
    })
    println("createJob: $job")
    // It uses the ARN returned by createJob, so it must run after that call; QueueInfo is the only
    // additional attribute requested.
    println("getJob: " + client.getJob(GetJobRequest {
        jobArn = job.jobArn
        additionalAttributeNames = listOf(HybridJobAdditionalAttributeName.QueueInfo)
    }))

    val task = client.createQuantumTask(CreateQuantumTaskRequest {
        clientToken = UUID.randomUUID().toString()
        deviceArn = SV1
        // The action is a JSON string: a schema header naming the OpenQASM program format and a
        // source that applies a Hadamard to q[0] and then a CNOT from q[0] to q[1].
        action = """{"braketSchemaHeader":{"name":"braket.ir.openqasm.program","version":"1"},"source":"OPENQASM 3; qubit[2] q; h q[0]; cnot q[0], q[1];"}"""
        shots = 100
        outputS3Bucket = "example-bucket"
        outputS3KeyPrefix = "tasks"
    })
    println("createQuantumTask: $task")
    // getQuantumTask reuses the ARN from createQuantumTask, while getDevice needs no earlier call
    // because SV1 is a constant.
    println("getQuantumTask: " + client.getQuantumTask(GetQuantumTaskRequest { quantumTaskArn = task.quantumTaskArn }))
    println("getDevice: " + client.getDevice(GetDeviceRequest { deviceArn = SV1 }))

    // spendingLimit is passed as a decimal string rather than a number, and the time period is
    // built in place by the timePeriod block from ISO-8601 start and end instants.
    val limit = client.createSpendingLimit(CreateSpendingLimitRequest {
        clientToken = UUID.randomUUID().toString()
        deviceArn = SV1
        spendingLimit = "100.00"
        timePeriod {
            startAt = Instant.fromIso8601("2027-01-01T00:00:00Z")
            endAt = Instant.fromIso8601("2027-02-01T00:00:00Z")
        }
    })
    println("createSpendingLimit: $limit")
    // Deletes the limit just created, using the ARN it returned, so a successful run leaves no
    // spending limit behind.
    println("deleteSpendingLimit: " + client.deleteSpendingLimit(DeleteSpendingLimitRequest { spendingLimitArn = limit.spendingLimitArn }))

    // A lookup of an unknown job ARN is expected to surface as ResourceNotFoundException; any
    // other exception is not caught and ends main.
    try {
        client.getJob(GetJobRequest { jobArn = "arn:aws:braket:us-east-1:123456789012:job/no-such-job" })
    } catch (e: ResourceNotFoundException) {
        println("getJob on an unknown ARN threw ${e::class.simpleName} (${e.errorCode}): ${e.message}")
    }
}
