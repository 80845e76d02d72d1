// Stand-in for the imported runtime's time types (aws.smithy.kotlin.runtime.time), handing on to java.time.
package aws.smithy.kotlin.runtime.time

class Instant private constructor(private val value: java.time.Instant) {
    val epochSeconds: Long get() = value.epochSecond

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))
        fun fromIso8601(ts: String): Instant = Instant(java.time.Instant.parse(ts))
    }
}

/**
 * Only two values here; the runtime's TimestampFormat also has RFC_5322.
 */
enum class TimestampFormat { ISO_8601, EPOCH_SECONDS }
