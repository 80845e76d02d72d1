// Stand-in for the imported runtime's percent-encoding of URL parts (aws.smithy.kotlin.runtime.text.encoding).
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Escapes each UTF-8 byte outside [unencoded] as %XX.
 */
class PercentEncoding private constructor(private val unencoded: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val b = byte.toInt() and 0xff
            if (b < 0x80 && b.toChar() in unencoded) append(b.toChar()) else append("%%%02X".format(b))
        }
    }

    companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        val path = PercentEncoding("$UNRESERVED!$&'()*+,;=:@")

        /** A label escapes '/' and ':' too, so a value such as an ARN stays one path segment. */
        val smithyLabel = PercentEncoding(UNRESERVED)
    }
}
