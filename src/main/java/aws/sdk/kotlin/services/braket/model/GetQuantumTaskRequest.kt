/*
 * Names the quantum task to look up and any extra attribute names to return with it, as an
 * immutable request built from a Builder; a missing task ARN makes build throw unless
 * correctErrors has filled it first.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetQuantumTaskRequest private constructor(builder: Builder) {
    val additionalAttributeNames: List<QuantumTaskAdditionalAttributeName>? = builder.additionalAttributeNames
    /**
     * Declared after the optional list, so hashCode and toString handle the attributes first even
     * though the ARN is the required field.
     */
    val quantumTaskArn: String = requireNotNull(builder.quantumTaskArn) { "A non-null value must be provided for quantumTaskArn" }

    inline fun copy(block: Builder.() -> Unit = {}): GetQuantumTaskRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("GetQuantumTaskRequest(")
        append("additionalAttributeNames=$additionalAttributeNames,")
        append("quantumTaskArn=$quantumTaskArn)")
    }

    override fun hashCode(): Int {
        // With attribute list L and ARN s, the result is 31 * L.hashCode() + s.hashCode(), which
        // may overflow and wrap as Int arithmetic does.
        var result = additionalAttributeNames?.hashCode() ?: 0
        result = 31 * result + quantumTaskArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetQuantumTaskRequest

        if (additionalAttributeNames != other.additionalAttributeNames) return false
        if (quantumTaskArn != other.quantumTaskArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetQuantumTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var additionalAttributeNames: List<QuantumTaskAdditionalAttributeName>? = null
        var quantumTaskArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetQuantumTaskRequest) : this() {
            this.additionalAttributeNames = x.additionalAttributeNames
            this.quantumTaskArn = x.quantumTaskArn
        }

        @PublishedApi
        internal fun build(): GetQuantumTaskRequest = GetQuantumTaskRequest(this)

        internal fun correctErrors(): Builder {
            // The empty-string placeholder keeps build from throwing; the optional list is left
            // untouched.
            if (quantumTaskArn == null) quantumTaskArn = ""
            return this
        }
    }
}
