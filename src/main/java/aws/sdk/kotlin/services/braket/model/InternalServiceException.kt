/*
 * An exception type carrying an optional message, made through its Builder's internal build; the
 * overriding message returns whatever the builder held, possibly null.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class InternalServiceException private constructor(builder: Builder) : BraketException() {
    override val message: String? = builder.message

    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServiceException = InternalServiceException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
