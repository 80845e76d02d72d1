/*
 * Immutable pair of an ARN and an AssociationType, both required: the private constructor throws
 * IllegalArgumentException when either is null on the builder. correctErrors fills a missing arn
 * with an empty string and a missing type with SdkUnknown("no value provided"), so a builder
 * passed through it always builds.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class Association private constructor(builder: Builder) {
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val type: AssociationType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    inline fun copy(block: Builder.() -> Unit = {}): Association = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("Association(")
        append("arn=$arn,")
        append("type=$type)")
    }

    /**
     * Both fields are non-null, so there are no null guards: with arn hash a and type hash t the
     * result is 31 * a + t.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Equality requires the exact class and equal fields; an SdkUnknown type equals another only
     * when their raw strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Association

        if (arn != other.arn) return false
        if (type != other.type) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Association = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var type: AssociationType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Association) : this() {
            this.arn = x.arn
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): Association = Association(this)

        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (type == null) type = AssociationType.SdkUnknown("no value provided")
            return this
        }
    }
}
