/*
 * Writes an InputFileConfig as a JSON object by opening a struct, writing each field under its
 * descriptor, then closing it with endStruct.
 */
package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.InputFileConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * These match the deserializer file's descriptors and JSON names; private top-level values are
 * file-scoped, so the repeated names don't clash.
 */
private val InputFileConfigChannelNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("channelName"))

private val InputFileConfigContentTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentType"))

private val InputFileConfigDataSourceDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataSource"))

private val INPUTFILECONFIG_DOCUMENT_DESCRIPTOR = SdkObjectDescriptor.build {
    field(InputFileConfigChannelNameDescriptor)
    field(InputFileConfigContentTypeDescriptor)
    field(InputFileConfigDataSourceDescriptor)
}

internal fun serializeInputFileConfigDocument(serializer: Serializer, input: InputFileConfig) {
    val objStruct = serializer.beginStruct(INPUTFILECONFIG_DOCUMENT_DESCRIPTOR)
    objStruct.field(InputFileConfigChannelNameDescriptor, input.channelName)
    // contentType and dataSource are written only when non-null, so absent values are left out of
    // the JSON rather than written as null; dataSource is handed to serializeDataSourceDocument as
    // a nested object.
    input.contentType?.let { objStruct.field(InputFileConfigContentTypeDescriptor, it) }
    input.dataSource?.let { objStruct.field(InputFileConfigDataSourceDescriptor, it, ::serializeDataSourceDocument) }
    objStruct.endStruct()
}
