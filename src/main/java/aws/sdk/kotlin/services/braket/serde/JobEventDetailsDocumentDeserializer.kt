/*
 * Reads a JobEventDetails from a structured document through the given Deserializer, converting
 * each member to its model type: eventType to a JobEventType, message as a string and timeOfEvent
 * as a timestamp. Unknown members are skipped, and the builder is finalized once the object ends.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobEventDetails
import aws.sdk.kotlin.services.braket.model.JobEventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeJobEventDetailsDocument(deserializer: Deserializer): JobEventDetails {
    val builder = JobEventDetails.Builder()

    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventType"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val TIMEOFEVENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timeOfEvent"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTTYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(TIMEOFEVENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes straight to JobEventType.fromValue, so how an unrecognized
                // event name is handled depends on that function.
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = JobEventType.fromValue(deserializeString())
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The member is read as ISO 8601 timestamp text, not in any other TimestampFormat.
                TIMEOFEVENT_DESCRIPTOR.index -> builder.timeOfEvent = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This is reached only after the loop breaks on a null index, that is, once the end of the
    // object has been reached.
    builder.correctErrors()
    return builder.build()
}
