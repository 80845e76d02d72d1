/*
 * Reads an AlgorithmSpecification whose two fields are nested objects. Each field goes to its own
 * document deserializer, which uses the same Deserializer, so the read position moves past the
 * whole nested object before the loop continues.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.AlgorithmSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAlgorithmSpecificationDocument(deserializer: Deserializer): AlgorithmSpecification {
    val builder = AlgorithmSpecification.Builder()

    val CONTAINERIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("containerImage"))
    val SCRIPTMODECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scriptModeConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERIMAGE_DESCRIPTOR)
        field(SCRIPTMODECONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested call consumes its whole sub-object before the loop asks for the next
                // field. Both fields, one of them, or neither may be set, depending on the JSON.
                CONTAINERIMAGE_DESCRIPTOR.index -> builder.containerImage = deserializeContainerImageDocument(deserializer)
                SCRIPTMODECONFIG_DESCRIPTOR.index -> builder.scriptModeConfig = deserializeScriptModeConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after the loop so that any defaults apply to whichever fields the JSON left out.
    builder.correctErrors()
    return builder.build()
}
