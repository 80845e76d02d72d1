// Stand-in for the imported runtime's request builder (aws.smithy.kotlin.runtime.http.request): method, encoded path and query, headers and body.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = mutableMapOf<String, String>()
    var body: ByteArray? = null
}

/** Renders as the encoded path followed by the query, e.g. `/job/arn%3A...?a=b`. */
class UrlBuilder {
    val path = PathBuilder()
    val parameters = ParametersBuilder()

    override fun toString(): String = "$path$parameters"
}

class PathBuilder {
    private val segments = mutableListOf<String>()

    fun encodedSegments(block: MutableList<String>.() -> Unit) = segments.block()

    override fun toString(): String = segments.joinToString("/", prefix = "/")
}

class ParametersBuilder {
    private val encoded = mutableListOf<String>()

    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) = DecodedParameters(encoding).block()

    inner class DecodedParameters(private val encoding: PercentEncoding) {
        /** Each value goes out under its own copy of the key. */
        fun addAll(key: String, values: List<String>) = values.forEach { encoded.add(encoding.encode(key) + "=" + encoding.encode(it)) }
    }

    override fun toString(): String = if (encoded.isEmpty()) "" else encoded.joinToString("&", prefix = "?")
}
