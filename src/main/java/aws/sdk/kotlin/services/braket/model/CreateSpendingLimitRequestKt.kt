@file:JvmName("CreateSpendingLimitRequestKt")

package aws.sdk.kotlin.services.braket.model

/**
 * Companion of TimePeriod; its invoke builds a TimePeriod from a DSL block.
 */
internal val awsSdkKotlinServicesBraketModelTimePeriodDslBuilderRef: TimePeriod.Companion = TimePeriod.Companion
