/*
 * Describes which hybrid job to fetch and which optional extra attributes to include; the job ARN
 * is required and checked at build, while the attribute list may be null.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetJobRequest private constructor(builder: Builder) {
    /**
     * Null and an empty list are distinct values here and compare unequal in equals.
     */
    val additionalAttributeNames: List<HybridJobAdditionalAttributeName>? = builder.additionalAttributeNames
    val jobArn: String = requireNotNull(builder.jobArn) { "A non-null value must be provided for jobArn" }

    /**
     * copy { jobArn = newArn } keeps the attribute list and swaps only the ARN.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetJobRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("GetJobRequest(")
        append("additionalAttributeNames=$additionalAttributeNames,")
        append("jobArn=$jobArn)")
    }

    override fun hashCode(): Int {
        // Example: with a null attribute list the seed is 0, so the result is 31 * 0 +
        // jobArn.hashCode(), just the ARN's hash.
        var result = additionalAttributeNames?.hashCode() ?: 0
        result = 31 * result + jobArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetJobRequest

        if (additionalAttributeNames != other.additionalAttributeNames) return false
        if (jobArn != other.jobArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var additionalAttributeNames: List<HybridJobAdditionalAttributeName>? = null
        var jobArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetJobRequest) : this() {
            this.additionalAttributeNames = x.additionalAttributeNames
            this.jobArn = x.jobArn
        }

        @PublishedApi
        internal fun build(): GetJobRequest = GetJobRequest(this)

        internal fun correctErrors(): Builder {
            // Only jobArn is required, so it alone gets a placeholder; the attribute list stays
            // null if unset.
            if (jobArn == null) jobArn = ""
            return this
        }
    }
}
