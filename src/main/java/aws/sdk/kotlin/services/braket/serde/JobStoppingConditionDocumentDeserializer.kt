package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.JobStoppingCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads JobStoppingCondition from a JSON object. Its one key, maxRuntimeInSeconds, is read as an
 * integer with deserializeInt. Any other key is skipped, and correctErrors runs before build.
 */
internal fun deserializeJobStoppingConditionDocument(deserializer: Deserializer): JobStoppingCondition {
    val builder = JobStoppingCondition.Builder()

    val MAXRUNTIMEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxRuntimeInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRUNTIMEINSECONDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The descriptor is of Integer kind, so the value is read as an Int, not as a
                // string.
                MAXRUNTIMEINSECONDS_DESCRIPTOR.index -> builder.maxRuntimeInSeconds = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs even when maxRuntimeInSeconds was absent.
    builder.correctErrors()
    return builder.build()
}
