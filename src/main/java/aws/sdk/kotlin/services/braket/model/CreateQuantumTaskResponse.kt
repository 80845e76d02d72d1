/*
 * Immutable response carrying the created task's ARN. build throws IllegalArgumentException if
 * quantumTaskArn was never set, while correctErrors first replaces a null value with an empty
 * string. Equality and hashing use the ARN alone.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateQuantumTaskResponse private constructor(builder: Builder) {
    val quantumTaskArn: String = requireNotNull(builder.quantumTaskArn) { "A non-null value must be provided for quantumTaskArn" }

    inline fun copy(block: Builder.() -> Unit = {}): CreateQuantumTaskResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateQuantumTaskResponse(")
        append("quantumTaskArn=$quantumTaskArn)")
    }

    override fun hashCode(): Int {
        var result = quantumTaskArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateQuantumTaskResponse

        if (quantumTaskArn != other.quantumTaskArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateQuantumTaskResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var quantumTaskArn: String? = null

        @PublishedApi
        internal constructor()
        /**
         * Preloads the current ARN, so copy with an empty block returns an equal, separate
         * instance; setting quantumTaskArn to null in the block makes build throw.
         */
        @PublishedApi
        internal constructor(x: CreateQuantumTaskResponse) : this() {
            this.quantumTaskArn = x.quantumTaskArn
        }

        @PublishedApi
        internal fun build(): CreateQuantumTaskResponse = CreateQuantumTaskResponse(this)

        internal fun correctErrors(): Builder {
            if (quantumTaskArn == null) quantumTaskArn = ""
            return this
        }
    }
}
