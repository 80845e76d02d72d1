// Stand-in for the imported runtime's AWS protocol helpers used by the error throwers (aws.smithy.kotlin.runtime.awsprotocol).
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse

data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = payload)

fun ServiceException.setAseErrorMetadata(response: HttpResponse, details: ErrorDetails?) {
    httpResponse = response
    errorCode = details?.code
    requestId = details?.requestId
}
