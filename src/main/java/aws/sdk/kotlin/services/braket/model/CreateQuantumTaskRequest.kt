/*
 * Immutable request for creating a quantum task, with six required fields (action, clientToken,
 * deviceArn, outputS3Bucket, outputS3KeyPrefix, shots) and five optional ones. Builder collects
 * the values. The private constructor checks the required fields in declaration order and throws
 * IllegalArgumentException for the first one still null, so with nothing set the error names
 * action. copy and invoke both end in build, and correctErrors can run first to fill missing
 * required fields with empty strings and zero shots.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateQuantumTaskRequest private constructor(builder: Builder) {
    /**
     * action holds the program as one string; in the example it is a JSON document embedding
     * OpenQASM source.
     */
    val action: String = requireNotNull(builder.action) { "A non-null value must be provided for action" }
    val associations: List<Association>? = builder.associations
    val clientToken: String = requireNotNull(builder.clientToken) { "A non-null value must be provided for clientToken" }
    val deviceArn: String = requireNotNull(builder.deviceArn) { "A non-null value must be provided for deviceArn" }
    /**
     * deviceParameters is also a plain string, stored as given; nothing here checks its format.
     */
    val deviceParameters: String? = builder.deviceParameters
    val experimentalCapabilities: ExperimentalCapabilities? = builder.experimentalCapabilities
    val jobToken: String? = builder.jobToken
    val outputS3Bucket: String = requireNotNull(builder.outputS3Bucket) { "A non-null value must be provided for outputS3Bucket" }
    val outputS3KeyPrefix: String = requireNotNull(builder.outputS3KeyPrefix) { "A non-null value must be provided for outputS3KeyPrefix" }
    /**
     * shots must be non-null, but nothing here checks its range, so any Long, including 0, passes
     * build.
     */
    val shots: Long = requireNotNull(builder.shots) { "A non-null value must be provided for shots" }
    val tags: Map<String, String>? = builder.tags

    inline fun copy(block: Builder.() -> Unit = {}): CreateQuantumTaskRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateQuantumTaskRequest(")
        append("action=$action,")
        append("associations=$associations,")
        append("clientToken=$clientToken,")
        append("deviceArn=$deviceArn,")
        append("deviceParameters=$deviceParameters,")
        append("experimentalCapabilities=$experimentalCapabilities,")
        append("jobToken=$jobToken,")
        append("outputS3Bucket=$outputS3Bucket,")
        append("outputS3KeyPrefix=$outputS3KeyPrefix,")
        append("shots=$shots,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (associations?.hashCode() ?: 0)
        result = 31 * result + clientToken.hashCode()
        result = 31 * result + deviceArn.hashCode()
        result = 31 * result + (deviceParameters?.hashCode() ?: 0)
        result = 31 * result + (experimentalCapabilities?.hashCode() ?: 0)
        result = 31 * result + (jobToken?.hashCode() ?: 0)
        result = 31 * result + outputS3Bucket.hashCode()
        result = 31 * result + outputS3KeyPrefix.hashCode()
        // shots adds its Long hashCode, which for a small non-negative count such as 100 is 100
        // itself.
        result = 31 * result + shots.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateQuantumTaskRequest

        // Every field is compared, including clientToken, so two otherwise identical requests with
        // different tokens are not equal.
        if (action != other.action) return false
        if (associations != other.associations) return false
        if (clientToken != other.clientToken) return false
        if (deviceArn != other.deviceArn) return false
        if (deviceParameters != other.deviceParameters) return false
        if (experimentalCapabilities != other.experimentalCapabilities) return false
        if (jobToken != other.jobToken) return false
        if (outputS3Bucket != other.outputS3Bucket) return false
        if (outputS3KeyPrefix != other.outputS3KeyPrefix) return false
        if (shots != other.shots) return false
        if (tags != other.tags) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateQuantumTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var action: String? = null
        var associations: List<Association>? = null
        var clientToken: String? = null
        var deviceArn: String? = null
        var deviceParameters: String? = null
        var experimentalCapabilities: ExperimentalCapabilities? = null
        var jobToken: String? = null
        var outputS3Bucket: String? = null
        var outputS3KeyPrefix: String? = null
        var shots: Long? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        /**
         * The copy constructor behind copy assigns fields by reference, so the tags map and
         * associations list are shared with the source.
         */
        @PublishedApi
        internal constructor(x: CreateQuantumTaskRequest) : this() {
            this.action = x.action
            this.associations = x.associations
            this.clientToken = x.clientToken
            this.deviceArn = x.deviceArn
            this.deviceParameters = x.deviceParameters
            this.experimentalCapabilities = x.experimentalCapabilities
            this.jobToken = x.jobToken
            this.outputS3Bucket = x.outputS3Bucket
            this.outputS3KeyPrefix = x.outputS3KeyPrefix
            this.shots = x.shots
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateQuantumTaskRequest = CreateQuantumTaskRequest(this)

        /**
         * Only required fields get defaults: empty strings for the five strings and 0L for shots;
         * optional fields stay null.
         */
        internal fun correctErrors(): Builder {
            if (action == null) action = ""
            if (clientToken == null) clientToken = ""
            if (deviceArn == null) deviceArn = ""
            if (outputS3Bucket == null) outputS3Bucket = ""
            if (outputS3KeyPrefix == null) outputS3KeyPrefix = ""
            if (shots == null) shots = 0L
            return this
        }
    }
}
