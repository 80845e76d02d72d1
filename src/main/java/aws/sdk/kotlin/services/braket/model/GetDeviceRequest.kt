/*
 * Carries the single device ARN for a get-device call as an immutable object made from a Builder;
 * build fails fast when the ARN is missing.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetDeviceRequest private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message if the builder's deviceArn
     * is still null, so an instance always has an ARN.
     */
    val deviceArn: String = requireNotNull(builder.deviceArn) { "A non-null value must be provided for deviceArn" }

    inline fun copy(block: Builder.() -> Unit = {}): GetDeviceRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("GetDeviceRequest(")
        append("deviceArn=$deviceArn)")
    }

    override fun hashCode(): Int {
        var result = deviceArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDeviceRequest

        if (deviceArn != other.deviceArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetDeviceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var deviceArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetDeviceRequest) : this() {
            this.deviceArn = x.deviceArn
        }

        @PublishedApi
        internal fun build(): GetDeviceRequest = GetDeviceRequest(this)

        internal fun correctErrors(): Builder {
            // Replaces a missing ARN with an empty string so a later build does not throw; a value
            // that was set is left as is.
            if (deviceArn == null) deviceArn = ""
            return this
        }
    }
}
