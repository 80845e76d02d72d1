/*
 * Immutable wrapper for the one required device identifier in a job's device config. build throws
 * IllegalArgumentException when device is null, and correctErrors replaces a null device with an
 * empty string beforehand. In the example, device is set to the SV1 simulator ARN.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeviceConfig private constructor(builder: Builder) {
    val device: String = requireNotNull(builder.device) { "A non-null value must be provided for device" }

    inline fun copy(block: Builder.() -> Unit = {}): DeviceConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("DeviceConfig(")
        append("device=$device)")
    }

    /**
     * Hash and equality depend on device alone, so two configs naming the same device string are
     * equal.
     */
    override fun hashCode(): Int {
        var result = device.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeviceConfig

        if (device != other.device) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeviceConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var device: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeviceConfig) : this() {
            this.device = x.device
        }

        @PublishedApi
        internal fun build(): DeviceConfig = DeviceConfig(this)

        internal fun correctErrors(): Builder {
            if (device == null) device = ""
            return this
        }
    }
}
