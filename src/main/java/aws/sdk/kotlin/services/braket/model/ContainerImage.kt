/*
 * Immutable wrapper around a single required image URI; build throws IllegalArgumentException if
 * uri is still null, and correctErrors replaces a null uri with an empty string so build can
 * succeed. Equality and hashCode depend on uri alone.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class ContainerImage private constructor(builder: Builder) {
    val uri: String = requireNotNull(builder.uri) { "A non-null value must be provided for uri" }

    inline fun copy(block: Builder.() -> Unit = {}): ContainerImage = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("ContainerImage(")
        append("uri=$uri)")
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContainerImage

        if (uri != other.uri) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ContainerImage = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var uri: String? = null

        @PublishedApi
        internal constructor()
        /**
         * copy goes through this constructor: the current uri is preloaded, so a copy block that
         * sets nothing yields an equal but distinct instance.
         */
        @PublishedApi
        internal constructor(x: ContainerImage) : this() {
            this.uri = x.uri
        }

        @PublishedApi
        internal fun build(): ContainerImage = ContainerImage(this)

        internal fun correctErrors(): Builder {
            if (uri == null) uri = ""
            return this
        }
    }
}
