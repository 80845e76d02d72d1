/*
 * Reads one ActionMetadata object from a shared Deserializer: actionType as a string, and
 * executableCount and programCount as longs. Fields may arrive in any order and are matched by
 * descriptor index. Unknown keys are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.ActionMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeActionMetadataDocument(deserializer: Deserializer): ActionMetadata {
    val builder = ActionMetadata.Builder()

    val ACTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionType"))
    // Both counts are declared as Long and read with deserializeLong, so the descriptor kind
    // matches the read call.
    val EXECUTABLECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("executableCount"))
    val PROGRAMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("programCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONTYPE_DESCRIPTOR)
        field(EXECUTABLECOUNT_DESCRIPTOR)
        field(PROGRAMCOUNT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // If a key appears twice, the later value overwrites the earlier one. A field missing from
        // the JSON stays null until correctErrors runs.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIONTYPE_DESCRIPTOR.index -> builder.actionType = deserializeString()
                EXECUTABLECOUNT_DESCRIPTOR.index -> builder.executableCount = deserializeLong()
                PROGRAMCOUNT_DESCRIPTOR.index -> builder.programCount = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
