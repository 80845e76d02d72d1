/*
 * Writes an AlgorithmSpecification as a JSON object, passing each nested field to its own document
 * serializer.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.AlgorithmSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAlgorithmSpecificationDocument(serializer: Serializer, input: AlgorithmSpecification) {
    val CONTAINERIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("containerImage"))
    val SCRIPTMODECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scriptModeConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERIMAGE_DESCRIPTOR)
        field(SCRIPTMODECONFIG_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out instead of written as null, so an instance with neither field
        // set serializes to an object with no fields.
        input.containerImage?.let { field(CONTAINERIMAGE_DESCRIPTOR, it, ::serializeContainerImageDocument) }
        input.scriptModeConfig?.let { field(SCRIPTMODECONFIG_DESCRIPTOR, it, ::serializeScriptModeConfigDocument) }
    }
}
