/*
 * An immutable value that holds the fields for creating a spending limit, and it is built only
 * through the nested mutable Builder. Callers pass a lambda to the companion invoke or to copy,
 * and the lambda sets Builder properties. build then hands the Builder to the private constructor,
 * which reads each property once. None of the five fields is checked, so any of them may be null.
 * equals, hashCode and toString all cover the same five properties in the same order.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateSpendingLimitRequest private constructor(builder: Builder) {
    val clientToken: String? = builder.clientToken
    val deviceArn: String? = builder.deviceArn
    val spendingLimit: String? = builder.spendingLimit
    val tags: Map<String, String>? = builder.tags
    val timePeriod: TimePeriod? = builder.timePeriod

    /**
     * Builder(this) first copies every field, so block only overrides the fields it assigns and
     * the original instance is left unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateSpendingLimitRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CreateSpendingLimitRequest(")
        append("clientToken=$clientToken,")
        append("deviceArn=$deviceArn,")
        append("spendingLimit=$spendingLimit,")
        append("tags=$tags,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, and a null field counts as 0, so instances that
        // are equal field by field, nulls included, hash alike.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (deviceArn?.hashCode() ?: 0)
        result = 31 * result + (spendingLimit?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSpendingLimitRequest

        if (clientToken != other.clientToken) return false
        if (deviceArn != other.deviceArn) return false
        if (spendingLimit != other.spendingLimit) return false
        // Map equality compares entries, not identity, so two maps with the same keys and values
        // match.
        if (tags != other.tags) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateSpendingLimitRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clientToken: String? = null
        var deviceArn: String? = null
        var spendingLimit: String? = null
        var tags: Map<String, String>? = null
        var timePeriod: TimePeriod? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateSpendingLimitRequest) : this() {
            this.clientToken = x.clientToken
            this.deviceArn = x.deviceArn
            this.spendingLimit = x.spendingLimit
            this.tags = x.tags
            this.timePeriod = x.timePeriod
        }

        @PublishedApi
        internal fun build(): CreateSpendingLimitRequest = CreateSpendingLimitRequest(this)

        /**
         * Builds a TimePeriod from the nested block and replaces any earlier value rather than
         * merging into it.
         */
        fun timePeriod(block: TimePeriod.Builder.() -> Unit) {
            this.timePeriod = TimePeriod(block)
        }

        /**
         * Makes no changes, because every field here may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
