/*
 * Holds checkpoint settings: a required S3 URI and an optional local path, as an immutable object
 * created through Builder, with the constructor rejecting a missing URI.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class JobCheckpointConfig private constructor(builder: Builder) {
    val localPath: String? = builder.localPath
    /**
     * Only presence is checked; the URI string is not parsed here.
     */
    val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }

    inline fun copy(block: Builder.() -> Unit = {}): JobCheckpointConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("JobCheckpointConfig(")
        append("localPath=$localPath,")
        append("s3Uri=$s3Uri)")
    }

    override fun hashCode(): Int {
        // With no local path the result reduces to s3Uri.hashCode(), since 31 * 0 adds nothing.
        var result = localPath?.hashCode() ?: 0
        result = 31 * result + s3Uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JobCheckpointConfig

        // A null path and a set path differ, so a config with a path never equals one without.
        if (localPath != other.localPath) return false
        if (s3Uri != other.s3Uri) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobCheckpointConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var localPath: String? = null
        var s3Uri: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: JobCheckpointConfig) : this() {
            this.localPath = x.localPath
            this.s3Uri = x.s3Uri
        }

        @PublishedApi
        internal fun build(): JobCheckpointConfig = JobCheckpointConfig(this)

        internal fun correctErrors(): Builder {
            // The empty-string placeholder lets build pass, and localPath stays null if unset.
            if (s3Uri == null) s3Uri = ""
            return this
        }
    }
}
