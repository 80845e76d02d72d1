/*
 * Immutable request for creating a job: three required strings (clientToken, jobName, roleArn) and
 * ten optional settings, assembled through Builder. The private constructor reads the builder once
 * and throws IllegalArgumentException for the first missing required field in declaration order:
 * clientToken, then jobName, then roleArn. copy preloads a Builder with every current value, so
 * only fields set in the block change. equals and hashCode cover all thirteen fields, so requests
 * built with different clientTokens never compare equal.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateJobRequest private constructor(builder: Builder) {
    val algorithmSpecification: AlgorithmSpecification? = builder.algorithmSpecification
    /**
     * Lists and maps are stored as given, not copied: if the caller passed a mutable list and
     * later changes it, this request sees the change.
     */
    val associations: List<Association>? = builder.associations
    val checkpointConfig: JobCheckpointConfig? = builder.checkpointConfig
    val clientToken: String = requireNotNull(builder.clientToken) { "A non-null value must be provided for clientToken" }
    val deviceConfig: DeviceConfig? = builder.deviceConfig
    val hyperParameters: Map<String, String>? = builder.hyperParameters
    val inputDataConfig: List<InputFileConfig>? = builder.inputDataConfig
    val instanceConfig: InstanceConfig? = builder.instanceConfig
    val jobName: String = requireNotNull(builder.jobName) { "A non-null value must be provided for jobName" }
    val outputDataConfig: JobOutputDataConfig? = builder.outputDataConfig
    val roleArn: String = requireNotNull(builder.roleArn) { "A non-null value must be provided for roleArn" }
    val stoppingCondition: JobStoppingCondition? = builder.stoppingCondition
    val tags: Map<String, String>? = builder.tags

    inline fun copy(block: Builder.() -> Unit = {}): CreateJobRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateJobRequest(")
        append("algorithmSpecification=$algorithmSpecification,")
        append("associations=$associations,")
        append("checkpointConfig=$checkpointConfig,")
        append("clientToken=$clientToken,")
        append("deviceConfig=$deviceConfig,")
        append("hyperParameters=$hyperParameters,")
        append("inputDataConfig=$inputDataConfig,")
        append("instanceConfig=$instanceConfig,")
        append("jobName=$jobName,")
        append("outputDataConfig=$outputDataConfig,")
        append("roleArn=$roleArn,")
        append("stoppingCondition=$stoppingCondition,")
        append("tags=$tags)")
    }

    /**
     * A fold over all thirteen fields in declaration order, multiplying by 31 at each step, with
     * null fields adding 0; reordering these lines changes the hash values but not equals.
     */
    override fun hashCode(): Int {
        var result = algorithmSpecification?.hashCode() ?: 0
        result = 31 * result + (associations?.hashCode() ?: 0)
        result = 31 * result + (checkpointConfig?.hashCode() ?: 0)
        result = 31 * result + clientToken.hashCode()
        result = 31 * result + (deviceConfig?.hashCode() ?: 0)
        result = 31 * result + (hyperParameters?.hashCode() ?: 0)
        result = 31 * result + (inputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (instanceConfig?.hashCode() ?: 0)
        result = 31 * result + jobName.hashCode()
        result = 31 * result + (outputDataConfig?.hashCode() ?: 0)
        result = 31 * result + roleArn.hashCode()
        result = 31 * result + (stoppingCondition?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * A field-by-field comparison. List fields must match element by element in order, while Map
     * fields match regardless of entry order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobRequest

        if (algorithmSpecification != other.algorithmSpecification) return false
        if (associations != other.associations) return false
        if (checkpointConfig != other.checkpointConfig) return false
        if (clientToken != other.clientToken) return false
        if (deviceConfig != other.deviceConfig) return false
        if (hyperParameters != other.hyperParameters) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (instanceConfig != other.instanceConfig) return false
        if (jobName != other.jobName) return false
        if (outputDataConfig != other.outputDataConfig) return false
        if (roleArn != other.roleArn) return false
        if (stoppingCondition != other.stoppingCondition) return false
        if (tags != other.tags) return false

        return true
    }

    companion object {
        /**
         * invoke starts from an empty Builder; leaving any of the three required fields unset in
         * the block makes this call throw.
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var algorithmSpecification: AlgorithmSpecification? = null
        var associations: List<Association>? = null
        var checkpointConfig: JobCheckpointConfig? = null
        var clientToken: String? = null
        var deviceConfig: DeviceConfig? = null
        var hyperParameters: Map<String, String>? = null
        var inputDataConfig: List<InputFileConfig>? = null
        var instanceConfig: InstanceConfig? = null
        var jobName: String? = null
        var outputDataConfig: JobOutputDataConfig? = null
        var roleArn: String? = null
        var stoppingCondition: JobStoppingCondition? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        /**
         * Used by copy: each field is assigned the same reference, so nested objects, lists and
         * maps are shared with the source request rather than duplicated.
         */
        @PublishedApi
        internal constructor(x: CreateJobRequest) : this() {
            this.algorithmSpecification = x.algorithmSpecification
            this.associations = x.associations
            this.checkpointConfig = x.checkpointConfig
            this.clientToken = x.clientToken
            this.deviceConfig = x.deviceConfig
            this.hyperParameters = x.hyperParameters
            this.inputDataConfig = x.inputDataConfig
            this.instanceConfig = x.instanceConfig
            this.jobName = x.jobName
            this.outputDataConfig = x.outputDataConfig
            this.roleArn = x.roleArn
            this.stoppingCondition = x.stoppingCondition
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateJobRequest = CreateJobRequest(this)

        /**
         * Fills only the three required strings, using empty strings, so build cannot throw;
         * optional fields stay null and values already set are untouched.
         */
        internal fun correctErrors(): Builder {
            if (clientToken == null) clientToken = ""
            if (jobName == null) jobName = ""
            if (roleArn == null) roleArn = ""
            return this
        }
    }
}
