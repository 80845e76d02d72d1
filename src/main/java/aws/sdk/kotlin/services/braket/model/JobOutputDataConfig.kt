/*
 * Describes where job output goes, with a required s3Path and an optional kmsKeyId. Construction
 * goes through the Builder. build throws IllegalArgumentException when s3Path was never set,
 * unless correctErrors ran first and filled it with a default.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class JobOutputDataConfig private constructor(builder: Builder) {
    val kmsKeyId: String? = builder.kmsKeyId
    /**
     * requireNotNull runs in the constructor, so a Builder without s3Path fails inside build and
     * not later when the field is read.
     */
    val s3Path: String = requireNotNull(builder.s3Path) { "A non-null value must be provided for s3Path" }

    inline fun copy(block: Builder.() -> Unit = {}): JobOutputDataConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("JobOutputDataConfig(")
        append("kmsKeyId=$kmsKeyId,")
        append("s3Path=$s3Path)")
    }

    override fun hashCode(): Int {
        var result = kmsKeyId?.hashCode() ?: 0
        // s3Path cannot be null here, so it is hashed directly without a 0 fallback.
        result = 31 * result + s3Path.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobOutputDataConfig

        if (kmsKeyId != other.kmsKeyId) return false
        if (s3Path != other.s3Path) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobOutputDataConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var kmsKeyId: String? = null
        var s3Path: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: JobOutputDataConfig) : this() {
            this.kmsKeyId = x.kmsKeyId
            this.s3Path = x.s3Path
        }

        @PublishedApi
        internal fun build(): JobOutputDataConfig = JobOutputDataConfig(this)

        /**
         * Lenient path for partial input: a missing s3Path gets a default so the following build
         * succeeds, and a value already set is kept.
         */
        internal fun correctErrors(): Builder {
            if (s3Path == null) s3Path = ""
            return this
        }
    }
}
