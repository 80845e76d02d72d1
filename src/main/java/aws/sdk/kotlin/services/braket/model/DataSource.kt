/*
 * Wraps an optional S3DataSource in an immutable value that is built through its Builder. copy
 * starts from an existing instance's field, and invoke starts from an empty Builder. equals,
 * hashCode and toString depend only on that one field, so two instances with null sources are
 * equal and both hash to 0.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class DataSource private constructor(builder: Builder) {
    val s3DataSource: S3DataSource? = builder.s3DataSource

    inline fun copy(block: Builder.() -> Unit = {}): DataSource = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("DataSource(")
        append("s3DataSource=$s3DataSource)")
    }

    override fun hashCode(): Int {
        var result = s3DataSource?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DataSource

        if (s3DataSource != other.s3DataSource) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DataSource = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var s3DataSource: S3DataSource? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DataSource) : this() {
            this.s3DataSource = x.s3DataSource
        }

        @PublishedApi
        internal fun build(): DataSource = DataSource(this)

        /**
         * Replaces s3DataSource with one built from the nested block, so calling this twice keeps
         * only the second result.
         */
        fun s3DataSource(block: S3DataSource.Builder.() -> Unit) {
            this.s3DataSource = S3DataSource(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
