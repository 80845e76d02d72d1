/*
 * Carries the ARN of the spending limit to delete as an immutable value built through a nested
 * Builder. The companion invoke starts from an empty Builder, and copy starts from an existing
 * instance's value. The ARN is nullable and nothing here checks it, so build succeeds with it
 * unset.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteSpendingLimitRequest private constructor(builder: Builder) {
    val spendingLimitArn: String? = builder.spendingLimitArn

    inline fun copy(block: Builder.() -> Unit = {}): DeleteSpendingLimitRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("DeleteSpendingLimitRequest(")
        append("spendingLimitArn=$spendingLimitArn)")
    }

    override fun hashCode(): Int {
        var result = spendingLimitArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteSpendingLimitRequest

        if (spendingLimitArn != other.spendingLimitArn) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteSpendingLimitRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var spendingLimitArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteSpendingLimitRequest) : this() {
            this.spendingLimitArn = x.spendingLimitArn
        }

        @PublishedApi
        internal fun build(): DeleteSpendingLimitRequest = DeleteSpendingLimitRequest(this)

        /**
         * Returns the Builder unchanged, so a null spendingLimitArn stays null, unlike the
         * response type, which fills in an empty string.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
