/*
 * Holds one optional enablement setting in an immutable object made through a mutable Builder: the
 * companion invoke and copy both run a block on a Builder and call build, which reads the
 * builder's field.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class ExperimentalCapabilities private constructor(builder: Builder) {
    val enabled: ExperimentalCapabilitiesEnablementType? = builder.enabled

    /**
     * Seeds the builder with the current value so the block changes only what it sets, and the
     * original object is left unmodified.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ExperimentalCapabilities = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("ExperimentalCapabilities(")
        append("enabled=$enabled)")
    }

    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExperimentalCapabilities

        if (enabled != other.enabled) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ExperimentalCapabilities = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var enabled: ExperimentalCapabilitiesEnablementType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ExperimentalCapabilities) : this() {
            this.enabled = x.enabled
        }

        @PublishedApi
        internal fun build(): ExperimentalCapabilities = ExperimentalCapabilities(this)

        /**
         * No field here is required, so nothing needs filling.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
