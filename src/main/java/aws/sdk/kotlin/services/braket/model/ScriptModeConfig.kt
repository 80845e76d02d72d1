/*
 * Describes script-mode code, with a required entryPoint and s3Uri and an optional
 * compressionType. build checks entryPoint before s3Uri, so when both are missing the exception
 * names entryPoint. correctErrors fills both required strings so partial input still builds. copy
 * and invoke use the same Builder path as the other models.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class ScriptModeConfig private constructor(builder: Builder) {
    val compressionType: CompressionType? = builder.compressionType
    /**
     * Property initializers run in declaration order, so this check comes before the one for
     * s3Uri.
     */
    val entryPoint: String = requireNotNull(builder.entryPoint) { "A non-null value must be provided for entryPoint" }
    val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }

    inline fun copy(block: Builder.() -> Unit = {}): ScriptModeConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("ScriptModeConfig(")
        append("compressionType=$compressionType,")
        append("entryPoint=$entryPoint,")
        append("s3Uri=$s3Uri)")
    }

    /**
     * compressionType may be null and then adds 0; the two required strings are hashed directly.
     */
    override fun hashCode(): Int {
        var result = compressionType?.hashCode() ?: 0
        result = 31 * result + entryPoint.hashCode()
        result = 31 * result + s3Uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ScriptModeConfig

        if (compressionType != other.compressionType) return false
        if (entryPoint != other.entryPoint) return false
        if (s3Uri != other.s3Uri) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ScriptModeConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var compressionType: CompressionType? = null
        var entryPoint: String? = null
        var s3Uri: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ScriptModeConfig) : this() {
            this.compressionType = x.compressionType
            this.entryPoint = x.entryPoint
            this.s3Uri = x.s3Uri
        }

        @PublishedApi
        internal fun build(): ScriptModeConfig = ScriptModeConfig(this)

        /**
         * Each required field gets its default on its own, so input that has only s3Uri keeps that
         * value and gets a default entryPoint.
         */
        internal fun correctErrors(): Builder {
            if (entryPoint == null) entryPoint = ""
            if (s3Uri == null) s3Uri = ""
            return this
        }
    }
}
