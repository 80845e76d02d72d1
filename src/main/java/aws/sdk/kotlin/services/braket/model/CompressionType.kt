/*
 * Compression type values: fromValue does an exact, case-sensitive match, so "GZIP" gives Gzip
 * while "gzip" gives SdkUnknown("gzip"), keeping the raw string in value.
 */
package aws.sdk.kotlin.services.braket.model

sealed class CompressionType {
    abstract val value: String

    data object None : CompressionType() {
        override val value: String = "NONE"
    }

    data object Gzip : CompressionType() {
        override val value: String = "GZIP"
    }

    data class SdkUnknown(override val value: String) : CompressionType()

    companion object {
        fun fromValue(value: String): CompressionType = when (value) {
            "NONE" -> None
            "GZIP" -> Gzip
            else -> SdkUnknown(value)
        }
    }
}
