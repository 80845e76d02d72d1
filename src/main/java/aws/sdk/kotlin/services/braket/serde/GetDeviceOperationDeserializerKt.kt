/*
 * Holds the two helpers GetDeviceOperationDeserializer calls: one turns a failed GetDevice
 * response into a thrown BraketException, and the other copies the JSON body of a successful
 * response into a GetDeviceResponse.Builder. The error path reads the restJson1 error code,
 * dispatches on it to a specific exception deserializer, attaches metadata and throws. The body
 * path walks the top-level object once and sets each known key on the builder.
 */
@file:JvmName("GetDeviceOperationDeserializerKt")

package aws.sdk.kotlin.services.braket.serde

import aws.sdk.kotlin.services.braket.model.BraketException
import aws.sdk.kotlin.services.braket.model.DeviceQueueInfo
import aws.sdk.kotlin.services.braket.model.DeviceStatus
import aws.sdk.kotlin.services.braket.model.DeviceType
import aws.sdk.kotlin.services.braket.model.GetDeviceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetDeviceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // Wrapping the response with the payload and copying the call lets each error deserializer
    // below receive the body bytes that were already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, a generic BraketException wraps the cause. It
    // carries response metadata but no error details, and is thrown before any code dispatch.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        throw BraketException("Failed to parse response as 'restJson1' error", e).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // The error code picks a modelled exception. For example, code "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer, while an unlisted code yields a plain BraketException with
    // the parsed message.
    val ex: BraketException = when (errorDetails.code) {
        "InternalServiceException" -> InternalServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BraketException(errorDetails.message)
    }

    // Metadata is attached after dispatch, so modelled and generic exceptions alike carry the
    // wrapped response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetDeviceOperationBody(builder: GetDeviceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call, and each one pairs a JSON key with its kind.
    // OBJ_DESCRIPTOR registers all seven, so findNextFieldIndex can map a key to the matching
    // descriptor's index.
    val DEVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceArn"))
    val DEVICECAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceCapabilities"))
    val DEVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceName"))
    val DEVICEQUEUEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("deviceQueueInfo"))
    val DEVICESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceStatus"))
    val DEVICETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceType"))
    val PROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("providerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEARN_DESCRIPTOR)
        field(DEVICECAPABILITIES_DESCRIPTOR)
        field(DEVICENAME_DESCRIPTOR)
        field(DEVICEQUEUEINFO_DESCRIPTOR)
        field(DEVICESTATUS_DESCRIPTOR)
        field(DEVICETYPE_DESCRIPTOR)
        field(PROVIDERNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A key outside the seven, say "extra", reaches the else branch and its value is
            // skipped. A null index means the object has ended and leaves the loop.
            when (findNextFieldIndex()) {
                DEVICEARN_DESCRIPTOR.index -> builder.deviceArn = deserializeString()
                DEVICECAPABILITIES_DESCRIPTOR.index -> builder.deviceCapabilities = deserializeString()
                DEVICENAME_DESCRIPTOR.index -> builder.deviceName = deserializeString()
                // Each occurrence builds a fresh list, so an array of three entries with one null
                // sets deviceQueueInfo to two DeviceQueueInfo values.
                DEVICEQUEUEINFO_DESCRIPTOR.index -> builder.deviceQueueInfo =
                    deserializer.deserializeList(DEVICEQUEUEINFO_DESCRIPTOR) {
                        val col0 = ArrayList<DeviceQueueInfo>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeDeviceQueueInfoDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // Status and type strings pass through fromValue, so the builder receives enum
                // values.
                DEVICESTATUS_DESCRIPTOR.index -> builder.deviceStatus = deserializeString().let { DeviceStatus.fromValue(it) }
                DEVICETYPE_DESCRIPTOR.index -> builder.deviceType = deserializeString().let { DeviceType.fromValue(it) }
                PROVIDERNAME_DESCRIPTOR.index -> builder.providerName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
