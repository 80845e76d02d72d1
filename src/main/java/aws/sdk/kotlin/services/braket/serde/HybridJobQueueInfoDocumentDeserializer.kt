/*
 * Reads a JSON object into a HybridJobQueueInfo: three file-private field descriptors are
 * registered in one object descriptor, and the reader matches each incoming key against them,
 * filling a builder that is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.HybridJobQueueInfo
import aws.sdk.kotlin.services.braket.model.QueueName
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val HybridJobQueueInfoMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

private val HybridJobQueueInfoPositionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("position"))

private val HybridJobQueueInfoQueueDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queue"))

private val HYBRIDJOBQUEUEINFO_DOCUMENT_DESCRIPTOR = SdkObjectDescriptor.build {
    field(HybridJobQueueInfoMessageDescriptor)
    field(HybridJobQueueInfoPositionDescriptor)
    field(HybridJobQueueInfoQueueDescriptor)
    
}

internal fun deserializeHybridJobQueueInfoDocument(deserializer: Deserializer): HybridJobQueueInfo {
    val builder = HybridJobQueueInfo.Builder()
    deserializer.deserializeStruct(HYBRIDJOBQUEUEINFO_DOCUMENT_DESCRIPTOR)  {
        // Loops until findNextFieldIndex returns null at the end of the object; keys not in the
        // descriptor go to skipValue, so unknown fields are consumed and ignored rather than
        // failing the read.
        loop@while(true) {
            when (findNextFieldIndex()) {
                HybridJobQueueInfoMessageDescriptor.index -> builder.message = deserializeString()
                // position is kept as text, not parsed as a number.
                HybridJobQueueInfoPositionDescriptor.index -> builder.position = deserializeString()
                // A null queue stays null; otherwise the text is mapped through
                // QueueName.fromValue.
                HybridJobQueueInfoQueueDescriptor.index -> builder.queue = deserializeString()?.let { QueueName.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
