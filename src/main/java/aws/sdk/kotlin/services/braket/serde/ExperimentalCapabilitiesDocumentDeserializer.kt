package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.ExperimentalCapabilities
import aws.sdk.kotlin.services.braket.model.ExperimentalCapabilitiesEnablementType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads ExperimentalCapabilities from a JSON object. The single key enabled is read as a string
 * and converted with ExperimentalCapabilitiesEnablementType.fromValue. Other keys are skipped, and
 * correctErrors runs before build.
 */
internal fun deserializeExperimentalCapabilitiesDocument(deserializer: Deserializer): ExperimentalCapabilities {
    val builder = ExperimentalCapabilities.Builder()

    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum is stored in the builder only when the enabled key appears. Otherwise
                // the field keeps the builder's initial value.
                ENABLED_DESCRIPTOR.index -> builder.enabled = ExperimentalCapabilitiesEnablementType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs here whether or not enabled was present.
    builder.correctErrors()
    return builder.build()
}
