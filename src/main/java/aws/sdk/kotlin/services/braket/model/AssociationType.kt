/*
 * Closed set of association type values: fromValue maps the exact wire string to its object and
 * wraps any other string, including other casings, in SdkUnknown so the raw value survives.
 */
package aws.sdk.kotlin.services.braket.model

sealed class AssociationType {
    abstract val value: String

    data object ReservationTimeWindowArn : AssociationType() {
        override val value: String = "RESERVATION_TIME_WINDOW_ARN"
    }

    data class SdkUnknown(override val value: String) : AssociationType()

    companion object {
        fun fromValue(value: String): AssociationType = when (value) {
            "RESERVATION_TIME_WINDOW_ARN" -> ReservationTimeWindowArn
            else -> SdkUnknown(value)
        }
    }
}
