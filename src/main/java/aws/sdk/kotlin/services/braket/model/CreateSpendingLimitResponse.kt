/*
 * Holds the spending limit ARN returned after creation, and unlike the request, this field is
 * required. The private constructor calls requireNotNull, so build, invoke and copy throw
 * IllegalArgumentException while the Builder's spendingLimitArn is still null. correctErrors
 * replaces a null with an empty string, which lets that Builder pass the check.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateSpendingLimitResponse private constructor(builder: Builder) {
    val spendingLimitArn: String = requireNotNull(builder.spendingLimitArn) { "A non-null value must be provided for spendingLimitArn" }

    inline fun copy(block: Builder.() -> Unit = {}): CreateSpendingLimitResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateSpendingLimitResponse(")
        append("spendingLimitArn=$spendingLimitArn)")
    }

    override fun hashCode(): Int {
        var result = spendingLimitArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSpendingLimitResponse

        if (spendingLimitArn != other.spendingLimitArn) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateSpendingLimitResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var spendingLimitArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateSpendingLimitResponse) : this() {
            this.spendingLimitArn = x.spendingLimitArn
        }

        @PublishedApi
        internal fun build(): CreateSpendingLimitResponse = CreateSpendingLimitResponse(this)

        internal fun correctErrors(): Builder {
            // An empty string passes requireNotNull, so build succeeds after this even when no ARN
            // was ever set.
            if (spendingLimitArn == null) spendingLimitArn = ""
            return this
        }
    }
}
