/*
 * Describes a quantum task as returned by a lookup: seventeen fields, eight of them required
 * (creation time, device ARN and parameters, output bucket and directory, task ARN, shot count and
 * status) and the rest nullable. Instances are built only through Builder, with the companion
 * invoke or copy, and the private constructor rejects any missing required field. correctErrors
 * supplies type-appropriate placeholders for those eight so a partly filled builder can still
 * build.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class GetQuantumTaskResponse private constructor(builder: Builder) {
    val actionMetadata: ActionMetadata? = builder.actionMetadata
    val associations: List<Association>? = builder.associations
    /**
     * Required; a null builder value throws here before any later field is read.
     */
    val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    val deviceArn: String = requireNotNull(builder.deviceArn) { "A non-null value must be provided for deviceArn" }
    val deviceParameters: String = requireNotNull(builder.deviceParameters) { "A non-null value must be provided for deviceParameters" }
    /**
     * Optional end time; in hashCode a null counts as 0, and in equals it matches only another
     * null.
     */
    val endedAt: Instant? = builder.endedAt
    val experimentalCapabilities: ExperimentalCapabilities? = builder.experimentalCapabilities
    val failureReason: String? = builder.failureReason
    val jobArn: String? = builder.jobArn
    /**
     * A nullable Long, so absence stays distinct from 0, unlike shots below, which is required.
     */
    val numSuccessfulShots: Long? = builder.numSuccessfulShots
    val outputS3Bucket: String = requireNotNull(builder.outputS3Bucket) { "A non-null value must be provided for outputS3Bucket" }
    val outputS3Directory: String = requireNotNull(builder.outputS3Directory) { "A non-null value must be provided for outputS3Directory" }
    val quantumTaskArn: String = requireNotNull(builder.quantumTaskArn) { "A non-null value must be provided for quantumTaskArn" }
    val queueInfo: QuantumTaskQueueInfo? = builder.queueInfo
    /**
     * Required; a builder value of 0L counts as present, and only null triggers the exception.
     */
    val shots: Long = requireNotNull(builder.shots) { "A non-null value must be provided for shots" }
    val status: QuantumTaskStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    /**
     * Map equality in equals is by entries, so insertion order does not matter for tags.
     */
    val tags: Map<String, String>? = builder.tags

    /**
     * copy { status = newStatus } rebuilds every field from this object, replaces only status and
     * reruns all required-field checks.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetQuantumTaskResponse = Builder(this).apply(block).build()

    /**
     * Every field, including tags and failureReason, is written into the string, so logging an
     * instance shows all of them.
     */
    override fun toString(): String = buildString {
        append("GetQuantumTaskResponse(")
        append("actionMetadata=$actionMetadata,")
        append("associations=$associations,")
        append("createdAt=$createdAt,")
        append("deviceArn=$deviceArn,")
        append("deviceParameters=$deviceParameters,")
        append("endedAt=$endedAt,")
        append("experimentalCapabilities=$experimentalCapabilities,")
        append("failureReason=$failureReason,")
        append("jobArn=$jobArn,")
        append("numSuccessfulShots=$numSuccessfulShots,")
        append("outputS3Bucket=$outputS3Bucket,")
        append("outputS3Directory=$outputS3Directory,")
        append("quantumTaskArn=$quantumTaskArn,")
        append("queueInfo=$queueInfo,")
        append("shots=$shots,")
        append("status=$status,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        // Seeded with actionMetadata's hash or 0; each later field multiplies the running value by
        // 31 before adding its own hash, so the same values placed in different fields would hash
        // differently.
        var result = actionMetadata?.hashCode() ?: 0
        result = 31 * result + (associations?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + deviceArn.hashCode()
        result = 31 * result + deviceParameters.hashCode()
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (experimentalCapabilities?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (jobArn?.hashCode() ?: 0)
        result = 31 * result + (numSuccessfulShots?.hashCode() ?: 0)
        result = 31 * result + outputS3Bucket.hashCode()
        result = 31 * result + outputS3Directory.hashCode()
        result = 31 * result + quantumTaskArn.hashCode()
        result = 31 * result + (queueInfo?.hashCode() ?: 0)
        // A Long's hash folds its upper and lower 32 bits together, so 5L hashes to 5.
        result = 31 * result + shots.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match, so an object of any other type never equals this one, even with
        // matching field values.
        if (other == null || this::class != other::class) return false

        other as GetQuantumTaskResponse

        if (actionMetadata != other.actionMetadata) return false
        if (associations != other.associations) return false
        if (createdAt != other.createdAt) return false
        if (deviceArn != other.deviceArn) return false
        if (deviceParameters != other.deviceParameters) return false
        if (endedAt != other.endedAt) return false
        if (experimentalCapabilities != other.experimentalCapabilities) return false
        if (failureReason != other.failureReason) return false
        if (jobArn != other.jobArn) return false
        if (numSuccessfulShots != other.numSuccessfulShots) return false
        if (outputS3Bucket != other.outputS3Bucket) return false
        if (outputS3Directory != other.outputS3Directory) return false
        if (quantumTaskArn != other.quantumTaskArn) return false
        if (queueInfo != other.queueInfo) return false
        if (shots != other.shots) return false
        if (status != other.status) return false
        if (tags != other.tags) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetQuantumTaskResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var actionMetadata: ActionMetadata? = null
        var associations: List<Association>? = null
        var createdAt: Instant? = null
        var deviceArn: String? = null
        var deviceParameters: String? = null
        var endedAt: Instant? = null
        var experimentalCapabilities: ExperimentalCapabilities? = null
        var failureReason: String? = null
        var jobArn: String? = null
        var numSuccessfulShots: Long? = null
        var outputS3Bucket: String? = null
        var outputS3Directory: String? = null
        var quantumTaskArn: String? = null
        var queueInfo: QuantumTaskQueueInfo? = null
        var shots: Long? = null
        var status: QuantumTaskStatus? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        /**
         * Copies each of the seventeen fields by reference, so lists, maps and nested objects are
         * shared with the source.
         */
        @PublishedApi
        internal constructor(x: GetQuantumTaskResponse) : this() {
            this.actionMetadata = x.actionMetadata
            this.associations = x.associations
            this.createdAt = x.createdAt
            this.deviceArn = x.deviceArn
            this.deviceParameters = x.deviceParameters
            this.endedAt = x.endedAt
            this.experimentalCapabilities = x.experimentalCapabilities
            this.failureReason = x.failureReason
            this.jobArn = x.jobArn
            this.numSuccessfulShots = x.numSuccessfulShots
            this.outputS3Bucket = x.outputS3Bucket
            this.outputS3Directory = x.outputS3Directory
            this.quantumTaskArn = x.quantumTaskArn
            this.queueInfo = x.queueInfo
            this.shots = x.shots
            this.status = x.status
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): GetQuantumTaskResponse = GetQuantumTaskResponse(this)

        /**
         * Fills only the eight required fields; the nine nullable ones keep whatever the builder
         * had, including null.
         */
        internal fun correctErrors(): Builder {
            // A missing creation time becomes epoch second 0, so the non-null Instant check in the
            // constructor passes.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (deviceArn == null) deviceArn = ""
            if (deviceParameters == null) deviceParameters = ""
            if (outputS3Bucket == null) outputS3Bucket = ""
            if (outputS3Directory == null) outputS3Directory = ""
            if (quantumTaskArn == null) quantumTaskArn = ""
            // A missing shot count becomes 0L; the optional numSuccessfulShots is not touched.
            if (shots == null) shots = 0L
            // Status gets SdkUnknown("no value provided"), which its type sets apart from any
            // listed status.
            if (status == null) status = QuantumTaskStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
