// Stand-in for the imported runtime's HTTP types (aws.smithy.kotlin.runtime.http); sending is the client's, over java.net.http.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

enum class HttpMethod { GET, POST, DELETE }

@JvmInline
value class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

data class HttpResponse(val status: HttpStatusCode, val headers: Map<String, List<String>>, val body: ByteArray?)

data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
