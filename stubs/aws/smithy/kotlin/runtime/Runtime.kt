// Stand-in for the imported runtime's core types: the DSL marker and the base service exception (aws.smithy.kotlin.runtime).
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

@DslMarker
annotation class SdkDsl

/**
 * An error the service answered with; the protocol layer fills in its code, request id and response.
 */
open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var requestId: String? = null
    var httpResponse: HttpResponse? = null
}
