/*
 * Builds the JSON body of a CreateJob request from a CreateJobRequest and returns it as bytes.
 * Each top-level member gets a field descriptor, and those descriptors are gathered into one
 * object descriptor. The same descriptors are used again inside serializeStruct, so the wire keys
 * stay consistent. Nested structures and list elements go to per-type document serializers, while
 * strings and string maps are written inline. The client token is the only member written on every
 * call, because it falls back to a generated value.
 */
package aws.sdk.kotlin.services.braket.transform

import aws.sdk.kotlin.services.braket.model.AlgorithmSpecification
import aws.sdk.kotlin.services.braket.model.CreateJobRequest
import aws.sdk.kotlin.services.braket.model.DeviceConfig
import aws.sdk.kotlin.services.braket.model.InstanceConfig
import aws.sdk.kotlin.services.braket.model.JobCheckpointConfig
import aws.sdk.kotlin.services.braket.model.JobOutputDataConfig
import aws.sdk.kotlin.services.braket.model.JobStoppingCondition
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The context is read only for its idempotency token provider, which is used when the request
 * carries no client token.
 */
internal fun serializeCreateJobOperationBody(context: ExecutionContext, input: CreateJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built on every call. The serial kind decides how the value is nested,
    // for example as an object, array or map, and the JSON name is the key that appears in the
    // body.
    val ALGORITHMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("algorithmSpecification"))
    val CHECKPOINTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("checkpointConfig"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DEVICECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deviceConfig"))
    val HYPERPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("hyperParameters"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("inputDataConfig"))
    val INSTANCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("instanceConfig"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobName"))
    val OUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputDataConfig"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STOPPINGCONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stoppingCondition"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Every field written below must be registered here, because serializeStruct resolves fields
    // against this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALGORITHMSPECIFICATION_DESCRIPTOR)
        field(CHECKPOINTCONFIG_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DEVICECONFIG_DESCRIPTOR)
        field(HYPERPARAMETERS_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(INSTANCECONFIG_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(OUTPUTDATACONFIG_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STOPPINGCONDITION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Members are written only when non-null, so a missing member is left out of the body rather
    // than sent as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.algorithmSpecification?.let { field(ALGORITHMSPECIFICATION_DESCRIPTOR, it, ::serializeAlgorithmSpecificationDocument) }
        input.checkpointConfig?.let { field(CHECKPOINTCONFIG_DESCRIPTOR, it, ::serializeJobCheckpointConfigDocument) }
        // If the caller gives no token, one comes from the context's idempotencyTokenProvider.
        // This means a request body never lacks a clientToken.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        input.deviceConfig?.let { field(DEVICECONFIG_DESCRIPTOR, it, ::serializeDeviceConfigDocument) }
        // A non-null but empty map still enters the let block, so the key is written with no
        // entries.
        input.hyperParameters?.let { mapField(HYPERPARAMETERS_DESCRIPTOR) { for ((k1, v1) in it) { entry(k1, v1) } } }
        // Each element is wrapped with serializeInputFileConfigDocument and written in the list's
        // iteration order.
        input.inputDataConfig?.let { listField(INPUTDATACONFIG_DESCRIPTOR) { for (el0 in it) { serializeSdkSerializable(el0.asSdkSerializable(::serializeInputFileConfigDocument)) } } }
        input.instanceConfig?.let { field(INSTANCECONFIG_DESCRIPTOR, it, ::serializeInstanceConfigDocument) }
        input.jobName?.let { field(JOBNAME_DESCRIPTOR, it) }
        input.outputDataConfig?.let { field(OUTPUTDATACONFIG_DESCRIPTOR, it, ::serializeJobOutputDataConfigDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        input.stoppingCondition?.let { field(STOPPINGCONDITION_DESCRIPTOR, it, ::serializeJobStoppingConditionDocument) }
        input.tags?.let { mapField(TAGS_DESCRIPTOR) { for ((k1, v1) in it) { entry(k1, v1) } } }
    }
    // The bytes are taken only after the struct block has closed the top-level object.
    return serializer.toByteArray()
}
