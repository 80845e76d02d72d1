/*
 * Specifies compute for a job: an instance type and a volume size, both required, and an optional
 * instance count. The object is immutable and built from Builder, and its constructor rejects a
 * missing type or size.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class InstanceConfig private constructor(builder: Builder) {
    /**
     * A nullable Int, so leaving the count unset stays distinct from setting it to 0.
     */
    val instanceCount: Int? = builder.instanceCount
    val instanceType: InstanceType = requireNotNull(builder.instanceType) { "A non-null value must be provided for instanceType" }
    /**
     * Required non-null Int; the constructor checks only presence, so any Int value, 0 included,
     * is accepted.
     */
    val volumeSizeInGb: Int = requireNotNull(builder.volumeSizeInGb) { "A non-null value must be provided for volumeSizeInGb" }

    inline fun copy(block: Builder.() -> Unit = {}): InstanceConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("InstanceConfig(")
        append("instanceCount=$instanceCount,")
        append("instanceType=$instanceType,")
        append("volumeSizeInGb=$volumeSizeInGb)")
    }

    override fun hashCode(): Int {
        // Example: count 2 and size 30 give 31 * (31 * 2 + t) + 30 = 1952 + 31 * t, where t is
        // instanceType.hashCode(), since an Int hashes to itself.
        var result = instanceCount?.hashCode() ?: 0
        result = 31 * result + instanceType.hashCode()
        result = 31 * result + volumeSizeInGb.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceConfig

        if (instanceCount != other.instanceCount) return false
        if (instanceType != other.instanceType) return false
        if (volumeSizeInGb != other.volumeSizeInGb) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InstanceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var instanceCount: Int? = null
        var instanceType: InstanceType? = null
        var volumeSizeInGb: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: InstanceConfig) : this() {
            this.instanceCount = x.instanceCount
            this.instanceType = x.instanceType
            this.volumeSizeInGb = x.volumeSizeInGb
        }

        @PublishedApi
        internal fun build(): InstanceConfig = InstanceConfig(this)

        internal fun correctErrors(): Builder {
            // A missing type becomes InstanceType.SdkUnknown("no value provided") and a missing
            // size becomes 0, so build then succeeds; instanceCount is left as set.
            if (instanceType == null) instanceType = InstanceType.SdkUnknown("no value provided")
            if (volumeSizeInGb == null) volumeSizeInGb = 0
            return this
        }
    }
}
