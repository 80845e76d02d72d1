/*
 * Immutable value holding one required jobArn, made only through its Builder: the companion invoke
 * and copy both run a caller's block on a Builder and then build, which throws
 * IllegalArgumentException while jobArn is still null. Equality, hash and text form all rest on
 * that single field.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateJobResponse private constructor(builder: Builder) {
    val jobArn: String = requireNotNull(builder.jobArn) { "A non-null value must be provided for jobArn" }

    /**
     * The Builder starts from this object's values, so the block changes only what it sets and the
     * rest is carried over.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateJobResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateJobResponse(")
        append("jobArn=$jobArn)")
    }

    override fun hashCode(): Int {
        var result = jobArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateJobResponse

        if (jobArn != other.jobArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateJobResponse) : this() {
            this.jobArn = x.jobArn
        }

        @PublishedApi
        internal fun build(): CreateJobResponse = CreateJobResponse(this)

        /**
         * Swaps a null jobArn for an empty string so that a following build no longer throws; the
         * caller must run it before build wherever a missing value has to be tolerated.
         */
        internal fun correctErrors(): Builder {
            if (jobArn == null) jobArn = ""
            return this
        }
    }
}
