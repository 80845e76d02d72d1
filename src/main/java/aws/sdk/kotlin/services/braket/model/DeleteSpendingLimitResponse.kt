/*
 * Response with no fields: every instance prints as DeleteSpendingLimitResponse(), and any two
 * instances are equal and share one hash, taken from the class itself.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteSpendingLimitResponse private constructor(builder: Builder) {
    inline fun copy(block: Builder.() -> Unit = {}): DeleteSpendingLimitResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("DeleteSpendingLimitResponse(")
        append(")")
    }

    /**
     * With no fields, the class hash is consistent with equals, which returns true for every pair
     * of instances.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteSpendingLimitResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()
        /**
         * There is nothing to carry over, so copy yields a new instance equal to the source.
         */
        @PublishedApi
        internal constructor(x: DeleteSpendingLimitResponse) : this()

        @PublishedApi
        internal fun build(): DeleteSpendingLimitResponse = DeleteSpendingLimitResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
