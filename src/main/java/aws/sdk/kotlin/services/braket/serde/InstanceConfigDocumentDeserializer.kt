/*
 * Reads a JSON object into an InstanceConfig, taking a count and a volume size as integers and an
 * instance type as an enum, through a field-matching loop over a builder that is corrected and
 * built when the object ends.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.InstanceConfig
import aws.sdk.kotlin.services.braket.model.InstanceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val InstanceConfigInstanceCountDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("instanceCount"))

private val InstanceConfigInstanceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))

private val InstanceConfigVolumeSizeInGbDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("volumeSizeInGb"))

/**
 * Lists the three fields so findNextFieldIndex can map each JSON key to a descriptor index.
 */
private val INSTANCECONFIG_DOCUMENT_DESCRIPTOR = SdkObjectDescriptor.build {
    field(InstanceConfigInstanceCountDescriptor)
    field(InstanceConfigInstanceTypeDescriptor)
    field(InstanceConfigVolumeSizeInGbDescriptor)
    
}

internal fun deserializeInstanceConfigDocument(deserializer: Deserializer): InstanceConfig {
    val builder = InstanceConfig.Builder()
    deserializer.deserializeStruct(INSTANCECONFIG_DOCUMENT_DESCRIPTOR)  {
        loop@while(true) {
            // For {"instanceCount": 2, "extra": true, "volumeSizeInGb": 30}, the loop sets
            // instanceCount to 2, skips extra, sets volumeSizeInGb to 30 and leaves instanceType
            // null.
            when (findNextFieldIndex()) {
                InstanceConfigInstanceCountDescriptor.index -> builder.instanceCount = deserializeInt()
                // A present type string is mapped through InstanceType.fromValue; a null one
                // leaves the field null.
                InstanceConfigInstanceTypeDescriptor.index -> builder.instanceType = deserializeString()?.let { InstanceType.fromValue(it) }
                InstanceConfigVolumeSizeInGbDescriptor.index -> builder.volumeSizeInGb = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
