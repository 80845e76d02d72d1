package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.DeviceQueueInfo
import aws.sdk.kotlin.services.braket.model.QueueName
import aws.sdk.kotlin.services.braket.model.QueuePriority
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads DeviceQueueInfo from a JSON object. queue and queuePriority are read as strings and
 * converted with fromValue into QueueName and QueuePriority. queueSize stays a raw string. Unknown
 * keys are skipped, and correctErrors runs before build.
 */
internal fun deserializeDeviceQueueInfoDocument(deserializer: Deserializer): DeviceQueueInfo {
    val builder = DeviceQueueInfo.Builder()

    val QUEUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queue"))
    val QUEUEPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queuePriority"))
    val QUEUESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queueSize"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUEUE_DESCRIPTOR)
        field(QUEUEPRIORITY_DESCRIPTOR)
        field(QUEUESIZE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The string-to-enum step is done by the model's fromValue, so this code adds no
                // handling of its own for unrecognised names.
                QUEUE_DESCRIPTOR.index -> builder.queue = QueueName.fromValue(deserializeString())
                QUEUEPRIORITY_DESCRIPTOR.index -> builder.queuePriority = QueuePriority.fromValue(deserializeString())
                // queueSize is declared as a String descriptor and read with deserializeString, so
                // the value keeps its text form.
                QUEUESIZE_DESCRIPTOR.index -> builder.queueSize = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the whole object is consumed, whichever of the three keys appeared.
    builder.correctErrors()
    return builder.build()
}
