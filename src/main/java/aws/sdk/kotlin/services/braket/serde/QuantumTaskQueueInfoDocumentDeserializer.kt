package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.QuantumTaskQueueInfo
import aws.sdk.kotlin.services.braket.model.QueueName
import aws.sdk.kotlin.services.braket.model.QueuePriority
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads QuantumTaskQueueInfo from a JSON object. message and position stay strings. queue and
 * queuePriority are converted to QueueName and QueuePriority enums with fromValue. Unknown keys
 * are skipped, and the builder is checked with correctErrors before build.
 */
internal fun deserializeQuantumTaskQueueInfoDocument(deserializer: Deserializer): QuantumTaskQueueInfo {
    val builder = QuantumTaskQueueInfo.Builder()

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val POSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("position"))
    val QUEUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queue"))
    val QUEUEPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queuePriority"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(POSITION_DESCRIPTOR)
        field(QUEUE_DESCRIPTOR)
        field(QUEUEPRIORITY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // message is copied as read, with no conversion.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // position has a String descriptor, so it is read as text even when it holds a
                // place in the queue.
                POSITION_DESCRIPTOR.index -> builder.position = deserializeString()
                // queue and queuePriority reuse the same enum types as DeviceQueueInfo, converted
                // the same way.
                QUEUE_DESCRIPTOR.index -> builder.queue = QueueName.fromValue(deserializeString())
                QUEUEPRIORITY_DESCRIPTOR.index -> builder.queuePriority = QueuePriority.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the loop has read the whole object.
    builder.correctErrors()
    return builder.build()
}
