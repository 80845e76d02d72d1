/*
 * Writes a TimePeriod as a JSON object with endAt and startAt, each sent as whole epoch seconds
 * rather than a date string.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.TimePeriod
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTimePeriodDocument(serializer: Serializer, input: TimePeriod) {
    val ENDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endAt"))
    val STARTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDAT_DESCRIPTOR)
        field(STARTAT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // epochSeconds keeps only the whole seconds, so 1798761600.75 seconds goes out as
        // 1798761600. Neither member is checked for null.
        field(ENDAT_DESCRIPTOR, input.endAt.epochSeconds)
        field(STARTAT_DESCRIPTOR, input.startAt.epochSeconds)
    }
}
