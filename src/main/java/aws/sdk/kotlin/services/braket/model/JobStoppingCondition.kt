/*
 * Wraps one optional limit, maxRuntimeInSeconds, in the same builder pattern as the other models:
 * invoke or copy runs a DSL block on a Builder, and build reads the field. No field is required,
 * so build never throws.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class JobStoppingCondition private constructor(builder: Builder) {
    /**
     * Null means the limit is not set. No range check is done here, so zero or negative values
     * pass through as given.
     */
    val maxRuntimeInSeconds: Int? = builder.maxRuntimeInSeconds

    inline fun copy(block: Builder.() -> Unit = {}): JobStoppingCondition = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("JobStoppingCondition(")
        append("maxRuntimeInSeconds=$maxRuntimeInSeconds)")
    }

    override fun hashCode(): Int {
        // A null limit and a limit of 0 both hash to 0, but equals still treats them as different.
        var result = maxRuntimeInSeconds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobStoppingCondition

        if (maxRuntimeInSeconds != other.maxRuntimeInSeconds) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobStoppingCondition = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxRuntimeInSeconds: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: JobStoppingCondition) : this() {
            this.maxRuntimeInSeconds = x.maxRuntimeInSeconds
        }

        @PublishedApi
        internal fun build(): JobStoppingCondition = JobStoppingCondition(this)

        /**
         * Returns the builder unchanged because there is no required field to fill in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
