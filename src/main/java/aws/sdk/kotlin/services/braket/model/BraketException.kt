package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class of the errors the Braket service answers with; an unknown error code arrives as this class itself.
 */
open class BraketException : ServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
