/*
 * Wraps one required s3Uri. Instances come from invoke or copy, both of which run a block on a
 * Builder before build. build throws IllegalArgumentException when s3Uri is null.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class S3DataSource private constructor(builder: Builder) {
    /**
     * The format is not checked; any non-null string is accepted as given.
     */
    val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }

    /**
     * Reuses the current s3Uri, so copy never fails unless the block sets s3Uri to null.
     */
    inline fun copy(block: Builder.() -> Unit = {}): S3DataSource = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("S3DataSource(")
        append("s3Uri=$s3Uri)")
    }

    override fun hashCode(): Int {
        var result = s3Uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3DataSource

        if (s3Uri != other.s3Uri) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): S3DataSource = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var s3Uri: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: S3DataSource) : this() {
            this.s3Uri = x.s3Uri
        }

        @PublishedApi
        internal fun build(): S3DataSource = S3DataSource(this)

        /**
         * A missing s3Uri gets a default so build does not throw. This is used when the input did
         * not include the field.
         */
        internal fun correctErrors(): Builder {
            if (s3Uri == null) s3Uri = ""
            return this
        }
    }
}
