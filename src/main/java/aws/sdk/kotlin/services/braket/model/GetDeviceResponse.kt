/*
 * Models the result of a device lookup: seven fields, of which only deviceQueueInfo may be null
 * after construction. Instances come from Builder, either fresh through the companion invoke or
 * pre-filled through copy, and the private constructor checks each required field with
 * requireNotNull. correctErrors can run first to put placeholders in missing required fields so
 * that build succeeds.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetDeviceResponse private constructor(builder: Builder) {
    /**
     * Each required field throws IllegalArgumentException naming itself if the builder left it
     * null; checks run in declaration order, so the first missing field is the one reported.
     */
    val deviceArn: String = requireNotNull(builder.deviceArn) { "A non-null value must be provided for deviceArn" }
    val deviceCapabilities: String = requireNotNull(builder.deviceCapabilities) { "A non-null value must be provided for deviceCapabilities" }
    val deviceName: String = requireNotNull(builder.deviceName) { "A non-null value must be provided for deviceName" }
    val deviceQueueInfo: List<DeviceQueueInfo>? = builder.deviceQueueInfo
    val deviceStatus: DeviceStatus = requireNotNull(builder.deviceStatus) { "A non-null value must be provided for deviceStatus" }
    val deviceType: DeviceType = requireNotNull(builder.deviceType) { "A non-null value must be provided for deviceType" }
    val providerName: String = requireNotNull(builder.providerName) { "A non-null value must be provided for providerName" }

    inline fun copy(block: Builder.() -> Unit = {}): GetDeviceResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("GetDeviceResponse(")
        append("deviceArn=$deviceArn,")
        append("deviceCapabilities=$deviceCapabilities,")
        append("deviceName=$deviceName,")
        append("deviceQueueInfo=$deviceQueueInfo,")
        append("deviceStatus=$deviceStatus,")
        append("deviceType=$deviceType,")
        append("providerName=$providerName)")
    }

    override fun hashCode(): Int {
        // Combines field hashes with the factor 31 in declaration order, with a null
        // deviceQueueInfo counting as 0; equal objects get equal hashes because equals compares
        // the same seven fields.
        var result = deviceArn.hashCode()
        result = 31 * result + deviceCapabilities.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + (deviceQueueInfo?.hashCode() ?: 0)
        result = 31 * result + deviceStatus.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + providerName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares classes exactly rather than with an is-check, so only another object of exactly
        // this class can match.
        if (other == null || this::class != other::class) return false

        other as GetDeviceResponse

        if (deviceArn != other.deviceArn) return false
        if (deviceCapabilities != other.deviceCapabilities) return false
        if (deviceName != other.deviceName) return false
        // Lists compare element by element, so the same entries in the same order are equal.
        if (deviceQueueInfo != other.deviceQueueInfo) return false
        if (deviceStatus != other.deviceStatus) return false
        if (deviceType != other.deviceType) return false
        if (providerName != other.providerName) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetDeviceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var deviceArn: String? = null
        var deviceCapabilities: String? = null
        var deviceName: String? = null
        var deviceQueueInfo: List<DeviceQueueInfo>? = null
        var deviceStatus: DeviceStatus? = null
        var deviceType: DeviceType? = null
        var providerName: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetDeviceResponse) : this() {
            this.deviceArn = x.deviceArn
            this.deviceCapabilities = x.deviceCapabilities
            this.deviceName = x.deviceName
            // Copies the list reference, not its entries, so copy shares the same list with the
            // source.
            this.deviceQueueInfo = x.deviceQueueInfo
            this.deviceStatus = x.deviceStatus
            this.deviceType = x.deviceType
            this.providerName = x.providerName
        }

        @PublishedApi
        internal fun build(): GetDeviceResponse = GetDeviceResponse(this)

        /**
         * Fills each missing required field except deviceQueueInfo, which may stay null, and
         * returns the same builder for chaining.
         */
        internal fun correctErrors(): Builder {
            if (deviceArn == null) deviceArn = ""
            if (deviceCapabilities == null) deviceCapabilities = ""
            if (deviceName == null) deviceName = ""
            // The two non-string required fields get SdkUnknown("no value provided") instead of an
            // empty string.
            if (deviceStatus == null) deviceStatus = DeviceStatus.SdkUnknown("no value provided")
            if (deviceType == null) deviceType = DeviceType.SdkUnknown("no value provided")
            if (providerName == null) providerName = ""
            return this
        }
    }
}
