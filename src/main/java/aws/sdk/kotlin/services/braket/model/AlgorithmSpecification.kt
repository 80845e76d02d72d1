/*
 * Immutable holder for an optional container image and an optional script-mode config. It has no
 * required fields, so build never throws here and correctErrors has nothing to fill. invoke builds
 * from an empty Builder and copy starts from a Builder preloaded with the current values; both
 * apply the caller's block before build.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class AlgorithmSpecification private constructor(builder: Builder) {
    val containerImage: ContainerImage? = builder.containerImage
    val scriptModeConfig: ScriptModeConfig? = builder.scriptModeConfig

    inline fun copy(block: Builder.() -> Unit = {}): AlgorithmSpecification = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("AlgorithmSpecification(")
        append("containerImage=$containerImage,")
        append("scriptModeConfig=$scriptModeConfig)")
    }

    /**
     * Each nested value adds its own hashCode, or 0 when null; with both null the hash is 0, and
     * two specs with equal nested values compare equal.
     */
    override fun hashCode(): Int {
        var result = containerImage?.hashCode() ?: 0
        result = 31 * result + (scriptModeConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AlgorithmSpecification

        if (containerImage != other.containerImage) return false
        if (scriptModeConfig != other.scriptModeConfig) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AlgorithmSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var containerImage: ContainerImage? = null
        var scriptModeConfig: ScriptModeConfig? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AlgorithmSpecification) : this() {
            this.containerImage = x.containerImage
            this.scriptModeConfig = x.scriptModeConfig
        }

        @PublishedApi
        internal fun build(): AlgorithmSpecification = AlgorithmSpecification(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
