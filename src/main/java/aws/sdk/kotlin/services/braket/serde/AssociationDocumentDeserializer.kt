/*
 * Reads an Association object: arn as a string, and type as a string converted through
 * AssociationType.fromValue. Unknown keys are skipped, and then correctErrors and build finish the
 * object.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.Association
import aws.sdk.kotlin.services.braket.model.AssociationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssociationDocument(deserializer: Deserializer): Association {
    val builder = Association.Builder()

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The raw string is converted as soon as it is read, so the builder holds an
                // AssociationType and not plain text.
                TYPE_DESCRIPTOR.index -> builder.type = AssociationType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
