package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobStoppingCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes JobStoppingCondition as an object with the optional integer key maxRuntimeInSeconds.
 */
internal fun serializeJobStoppingConditionDocument(serializer: Serializer, input: JobStoppingCondition) {
    val MAXRUNTIMEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxRuntimeInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRUNTIMEINSECONDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null maxRuntimeInSeconds leaves the key out, so the object can be written with no
        // keys.
        input.maxRuntimeInSeconds?.let { field(MAXRUNTIMEINSECONDS_DESCRIPTOR, it) }
    }
}
