/*
 * Reads a JSON object into an InputFileConfig by matching each key against three descriptors, two
 * plain strings and one nested struct, and writing matches into a builder that is corrected and
 * built after the object closes.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.InputFileConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val InputFileConfigChannelNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelName"))

private val InputFileConfigContentTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentType"))

/**
 * Marked Struct because dataSource holds a nested object rather than a scalar.
 */
private val InputFileConfigDataSourceDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataSource"))

private val INPUTFILECONFIG_DOCUMENT_DESCRIPTOR = SdkObjectDescriptor.build {
    field(InputFileConfigChannelNameDescriptor)
    field(InputFileConfigContentTypeDescriptor)
    field(InputFileConfigDataSourceDescriptor)
    
}

internal fun deserializeInputFileConfigDocument(deserializer: Deserializer): InputFileConfig {
    val builder = InputFileConfig.Builder()
    deserializer.deserializeStruct(INPUTFILECONFIG_DOCUMENT_DESCRIPTOR)  {
        loop@while(true) {
            when (findNextFieldIndex()) {
                InputFileConfigChannelNameDescriptor.index -> builder.channelName = deserializeString()
                InputFileConfigContentTypeDescriptor.index -> builder.contentType = deserializeString()
                // deserializeDataSourceDocument reads the nested object with the same
                // deserializer, finishing the inner object before the loop asks for the next outer
                // field.
                InputFileConfigDataSourceDescriptor.index -> builder.dataSource = deserializeDataSourceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, so it sees every field that was present.
    builder.correctErrors()
    return builder.build()
}
