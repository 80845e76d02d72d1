package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Immutable result of a get-job call. Five fields are required: createdAt, jobArn, jobName,
 * roleArn and status. Construction fails with IllegalArgumentException if any of them is left null
 * on the builder. Every other field may stay null.
 */
public class GetJobResponse private constructor(builder: Builder) {
    /**
     * Encoded parameters starting with `algorithm-` must be passed for one of the
     * supported jobs. For more information about encoding special parameters, see
     * [Braket Hybrid Job Parameters](https://docs.aws.amazon.com/braket/latest/developerguide/braket-jobs-env-variables.html)
     */
    public val algorithmSpecification: AlgorithmSpecification? = builder.algorithmSpecification

    /**
     * A list of resources that are associated with the Amazon Braket job.
     */
    public val associations: List<Association>? = builder.associations

    /**
     * The billable time the Amazon Braket job used to complete.
     */
    public val billableDuration: Int? = builder.billableDuration

    /**
     * Configuration specifying the location for checkpoiniting data of an Amazon Braket job.
     */
    public val checkpointConfig: JobCheckpointConfig? = builder.checkpointConfig

    /**
     * The date and time that the Amazon Braket job was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The quantum processing unit (QPU) or simulator used to run the Amazon Braket job.
     */
    public val deviceConfig: DeviceConfig? = builder.deviceConfig

    /**
     * The date and time that the Amazon Braket job ended.
     */
    public val endedAt: Instant? = builder.endedAt

    /**
     * Details about the type and time events occurred related to the Amazon Braket job.
     */
    public val events: List<JobEventDetails>? = builder.events

    /**
     * A description of the reason that the Amazon Braket job failed.
     */
    public val failureReason: String? = builder.failureReason

    /**
     * Algorithm-specific parameters used by an Amazon Braket job that influence the quality of the
     *  job's processing results.
     */
    public val hyperParameters: Map<String, String>? = builder.hyperParameters

    /**
     * A list of the Amazon S3 locations where the Amazon Braket job receives input data from.
     */
    public val inputDataConfig: List<InputFileConfig>? = builder.inputDataConfig

    /**
     *  Configuration of the resource instances to use while running the hybrid job on Amazon Braket.
     */
    public val instanceConfig: InstanceConfig? = builder.instanceConfig

    /**
     * The ARN of the Amazon Braket job.
     */
    public val jobArn: String = requireNotNull(builder.jobArn) { "A non-null value must be provided for jobArn" }

    /**
     * The name of the Amazon Braket job.
     */
    public val jobName: String = requireNotNull(builder.jobName) { "A non-null value must be provided for jobName" }

    /**
     * An array consisting of paths to the Amazon S3 folders where the Amazon Braket job writes data.
     */
    public val outputDataConfig: JobOutputDataConfig? = builder.outputDataConfig

    /**
     * Information about the various queues available for the hybrid job and the queue position for the job
     *  when the [JobQueueType] is [JobQueueType.quantum_tasks_queue].
     */
    public val queueInfo: HybridJobQueueInfo? = builder.queueInfo

    /**
     * The ARN of the IAM role that Amazon Braket assumes to run the hybrid job.
     *
     * For more information, see [Amazon Braket Permissions](https://docs.aws.amazon.com/braket/latest/developerguide/braket-manage-access.html).
     */
    public val roleArn: String = requireNotNull(builder.roleArn) { "A non-null value must be provided for roleArn" }

    /**
     * The date and time that the Amazon Braket job was started.
     */
    public val startedAt: Instant? = builder.startedAt

    /**
     * The status of the Amazon Braket job.
     */
    public val status: JobPrimaryStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The user-defined criteria that specifies when a job stops running.
     */
    public val stoppingCondition: JobStoppingCondition? = builder.stoppingCondition

    /**
     * A map of key-value pairs.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        /**
         * This enables the GetJobResponse { ... } form. The block runs on a fresh builder whose
         * fields all start as null, so all five required fields must be set inside it.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.braket.model.GetJobResponse = Builder().apply(block).build()
    }

    /**
     * Every field is printed, including tags, hyperParameters and failureReason, and null fields
     * print as null. The last entry has no trailing comma, so a new field added at the end must
     * also adjust the comma on the line before.
     */
    override fun toString(): String = buildString {
        append("GetJobResponse(")
        append("algorithmSpecification=$algorithmSpecification,")
        append("associations=$associations,")
        append("billableDuration=$billableDuration,")
        append("checkpointConfig=$checkpointConfig,")
        append("createdAt=$createdAt,")
        append("deviceConfig=$deviceConfig,")
        append("endedAt=$endedAt,")
        append("events=$events,")
        append("failureReason=$failureReason,")
        append("hyperParameters=$hyperParameters,")
        append("inputDataConfig=$inputDataConfig,")
        append("instanceConfig=$instanceConfig,")
        append("jobArn=$jobArn,")
        append("jobName=$jobName,")
        append("outputDataConfig=$outputDataConfig,")
        append("queueInfo=$queueInfo,")
        append("roleArn=$roleArn,")
        append("startedAt=$startedAt,")
        append("status=$status,")
        append("stoppingCondition=$stoppingCondition,")
        append("tags=$tags")
        append(")")
    }

    /**
     * This must cover exactly the same fields as equals, or equal objects could hash differently.
     * A null field adds 0. The Int arithmetic may overflow and wraps silently. Reordering the
     * lines changes hash values but not correctness. For example, if algorithmSpecification is
     * null the start is 0, and a non-null associations with hash 5 then gives 31 * 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = algorithmSpecification?.hashCode() ?: 0
        result = 31 * result + (associations?.hashCode() ?: 0)
        result = 31 * result + (billableDuration?.hashCode() ?: 0)
        result = 31 * result + (checkpointConfig?.hashCode() ?: 0)
        // Required fields are never null after construction, so no null fallback is needed.
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deviceConfig?.hashCode() ?: 0)
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (hyperParameters?.hashCode() ?: 0)
        result = 31 * result + (inputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (instanceConfig?.hashCode() ?: 0)
        result = 31 * result + (jobArn.hashCode())
        result = 31 * result + (jobName.hashCode())
        result = 31 * result + (outputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (queueInfo?.hashCode() ?: 0)
        result = 31 * result + (roleArn.hashCode())
        result = 31 * result + (startedAt?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (stoppingCondition?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares exact runtime classes rather than using an is-check. A null argument
        // yields a null class, which never matches, so equals(null) is false.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already matched.
        other as GetJobResponse

        if (algorithmSpecification != other.algorithmSpecification) return false
        if (associations != other.associations) return false
        if (billableDuration != other.billableDuration) return false
        if (checkpointConfig != other.checkpointConfig) return false
        if (createdAt != other.createdAt) return false
        if (deviceConfig != other.deviceConfig) return false
        if (endedAt != other.endedAt) return false
        // Lists compare element by element in order, so the same events in a different order make
        // the two responses unequal. Maps such as hyperParameters and tags compare by entries, and
        // order does not matter.
        if (events != other.events) return false
        if (failureReason != other.failureReason) return false
        if (hyperParameters != other.hyperParameters) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (instanceConfig != other.instanceConfig) return false
        if (jobArn != other.jobArn) return false
        if (jobName != other.jobName) return false
        if (outputDataConfig != other.outputDataConfig) return false
        if (queueInfo != other.queueInfo) return false
        if (roleArn != other.roleArn) return false
        if (startedAt != other.startedAt) return false
        if (status != other.status) return false
        if (stoppingCondition != other.stoppingCondition) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block this yields an equal but separate instance. The builder takes
     * the same list and map references, so collections are shared with the source, not duplicated.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.braket.model.GetJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Encoded parameters starting with `algorithm-` must be passed for one of the
         * supported jobs. For more information about encoding special parameters, see
         * [Braket Hybrid Job Parameters](https://docs.aws.amazon.com/braket/latest/developerguide/braket-jobs-env-variables.html)
         */
        public var algorithmSpecification: aws.sdk.kotlin.services.braket.model.AlgorithmSpecification? = null

        /**
         * A list of resources that are associated with the Amazon Braket job.
         */
        public var associations: List<aws.sdk.kotlin.services.braket.model.Association>? = null

        /**
         * The billable time the Amazon Braket job used to complete.
         */
        public var billableDuration: Int? = null

        /**
         * Configuration specifying the location for checkpoiniting data of an Amazon Braket job.
         */
        public var checkpointConfig: aws.sdk.kotlin.services.braket.model.JobCheckpointConfig? = null

        /**
         * The date and time that the Amazon Braket job was created.
         */
        public var createdAt: Instant? = null

        /**
         * The quantum processing unit (QPU) or simulator used to run the Amazon Braket job.
         */
        public var deviceConfig: aws.sdk.kotlin.services.braket.model.DeviceConfig? = null

        /**
         * The date and time that the Amazon Braket job ended.
         */
        public var endedAt: Instant? = null

        /**
         * Details about the type and time events occurred related to the Amazon Braket job.
         */
        public var events: List<aws.sdk.kotlin.services.braket.model.JobEventDetails>? = null

        /**
         * A description of the reason that the Amazon Braket job failed.
         */
        public var failureReason: String? = null

        /**
         * Algorithm-specific parameters used by an Amazon Braket job that influence the quality of the
         *  job's processing results.
         */
        public var hyperParameters: Map<String, String>? = null

        /**
         * A list of the Amazon S3 locations where the Amazon Braket job receives input data from.
         */
        public var inputDataConfig: List<aws.sdk.kotlin.services.braket.model.InputFileConfig>? = null

        /**
         *  Configuration of the resource instances to use while running the hybrid job on Amazon Braket.
         */
        public var instanceConfig: aws.sdk.kotlin.services.braket.model.InstanceConfig? = null

        /**
         * The ARN of the Amazon Braket job.
         */
        public var jobArn: String? = null

        /**
         * The name of the Amazon Braket job.
         */
        public var jobName: String? = null

        /**
         * An array consisting of paths to the Amazon S3 folders where the Amazon Braket job writes data.
         */
        public var outputDataConfig: aws.sdk.kotlin.services.braket.model.JobOutputDataConfig? = null

        /**
         * Information about the various queues available for the hybrid job and the queue position for the job
         *  when the [JobQueueType] is [JobQueueType.quantum_tasks_queue].
         */
        public var queueInfo: aws.sdk.kotlin.services.braket.model.HybridJobQueueInfo? = null

        /**
         * The ARN of the IAM role that Amazon Braket assumes to run the hybrid job.
         *
         * For more information, see [Amazon Braket Permissions](https://docs.aws.amazon.com/braket/latest/developerguide/braket-manage-access.html).
         */
        public var roleArn: String? = null

        /**
         * The date and time that the Amazon Braket job was started.
         */
        public var startedAt: Instant? = null

        /**
         * The status of the Amazon Braket job.
         */
        public var status: aws.sdk.kotlin.services.braket.model.JobPrimaryStatus? = null

        /**
         * The user-defined criteria that specifies when a job stops running.
         */
        public var stoppingCondition: aws.sdk.kotlin.services.braket.model.JobStoppingCondition? = null

        /**
         * A map of key-value pairs.
         */
        public var tags: Map<String, String>? = null

        // Public inline functions such as invoke and copy are expanded in caller code. They may
        // only reference public or @PublishedApi declarations, which is why the internal
        // constructors and build() carry this annotation.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.braket.model.GetJobResponse) : this() {
            this.algorithmSpecification = x.algorithmSpecification
            // These are plain reference assignments, so the builder and the source response share
            // the same list and map instances.
            this.associations = x.associations
            this.billableDuration = x.billableDuration
            this.checkpointConfig = x.checkpointConfig
            this.createdAt = x.createdAt
            this.deviceConfig = x.deviceConfig
            this.endedAt = x.endedAt
            this.events = x.events
            this.failureReason = x.failureReason
            this.hyperParameters = x.hyperParameters
            this.inputDataConfig = x.inputDataConfig
            this.instanceConfig = x.instanceConfig
            this.jobArn = x.jobArn
            this.jobName = x.jobName
            this.outputDataConfig = x.outputDataConfig
            this.queueInfo = x.queueInfo
            this.roleArn = x.roleArn
            this.startedAt = x.startedAt
            this.status = x.status
            this.stoppingCondition = x.stoppingCondition
            this.tags = x.tags
        }

        // Required-field checks happen in the private constructor, not here, so an incomplete
        // builder throws at this call.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.braket.model.GetJobResponse = aws.sdk.kotlin.services.braket.model.GetJobResponse(this)

        /**
         * Encoded parameters starting with `algorithm-` must be passed for one of the
         * supported jobs. For more information about encoding special parameters, see
         * [Braket Hybrid Job Parameters](https://docs.aws.amazon.com/braket/latest/developerguide/braket-jobs-env-variables.html)
         */
        public inline fun algorithmSpecification(block: aws.sdk.kotlin.services.braket.model.AlgorithmSpecification.Builder.() -> Unit) {
            // This replaces the whole field with a newly built value. It does not merge into a
            // value set earlier. The other block setters below behave the same way, and each
            // nested builder applies its own required-field rules.
            algorithmSpecification = aws.sdk.kotlin.services.braket.model.AlgorithmSpecification.invoke(block)
        }

        /**
         * Configuration specifying the location for checkpoiniting data of an Amazon Braket job.
         */
        public inline fun checkpointConfig(block: aws.sdk.kotlin.services.braket.model.JobCheckpointConfig.Builder.() -> Unit) {
            checkpointConfig = aws.sdk.kotlin.services.braket.model.JobCheckpointConfig.invoke(block)
        }

        /**
         * The quantum processing unit (QPU) or simulator used to run the Amazon Braket job.
         */
        public inline fun deviceConfig(block: aws.sdk.kotlin.services.braket.model.DeviceConfig.Builder.() -> Unit) {
            deviceConfig = aws.sdk.kotlin.services.braket.model.DeviceConfig.invoke(block)
        }

        /**
         *  Configuration of the resource instances to use while running the hybrid job on Amazon Braket.
         */
        public inline fun instanceConfig(block: aws.sdk.kotlin.services.braket.model.InstanceConfig.Builder.() -> Unit) {
            instanceConfig = aws.sdk.kotlin.services.braket.model.InstanceConfig.invoke(block)
        }

        /**
         * An array consisting of paths to the Amazon S3 folders where the Amazon Braket job writes data.
         */
        public inline fun outputDataConfig(block: aws.sdk.kotlin.services.braket.model.JobOutputDataConfig.Builder.() -> Unit) {
            outputDataConfig = aws.sdk.kotlin.services.braket.model.JobOutputDataConfig.invoke(block)
        }

        /**
         * Information about the various queues available for the hybrid job and the queue position for the job
         *  when the [JobQueueType] is [JobQueueType.quantum_tasks_queue].
         */
        public inline fun queueInfo(block: aws.sdk.kotlin.services.braket.model.HybridJobQueueInfo.Builder.() -> Unit) {
            queueInfo = aws.sdk.kotlin.services.braket.model.HybridJobQueueInfo.invoke(block)
        }

        /**
         * The user-defined criteria that specifies when a job stops running.
         */
        public inline fun stoppingCondition(block: aws.sdk.kotlin.services.braket.model.JobStoppingCondition.Builder.() -> Unit) {
            stoppingCondition = aws.sdk.kotlin.services.braket.model.JobStoppingCondition.invoke(block)
        }

        /**
         * Fills every missing required field with a placeholder value so that [build] does not fail.
         */
        internal fun correctErrors(): Builder {
            // Each required field is filled only when it is null, so a value that is already set
            // is never overwritten. The epoch-zero instant and the SdkUnknown status let the
            // object be built without any required field being set.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (jobArn == null) jobArn = ""
            if (jobName == null) jobName = ""
            if (roleArn == null) roleArn = ""
            // The message text is carried inside the unknown status value. It is not an error and
            // nothing here throws.
            if (status == null) status = JobPrimaryStatus.SdkUnknown("no value provided")
            // This returns the same builder, not a new one, so a call can be chained straight into
            // build().
            return this
        }
    }
}
