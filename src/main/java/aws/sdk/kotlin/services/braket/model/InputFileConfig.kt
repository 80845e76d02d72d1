/*
 * Describes one input channel: a required channel name with an optional content type and data
 * source, stored immutably and created through Builder by the companion invoke or copy, with build
 * checking the channel name.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class InputFileConfig private constructor(builder: Builder) {
    /**
     * The only required field; a null here throws IllegalArgumentException with the given message.
     */
    val channelName: String = requireNotNull(builder.channelName) { "A non-null value must be provided for channelName" }
    val contentType: String? = builder.contentType
    val dataSource: DataSource? = builder.dataSource

    inline fun copy(block: Builder.() -> Unit = {}): InputFileConfig = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("InputFileConfig(")
        append("channelName=$channelName,")
        append("contentType=$contentType,")
        append("dataSource=$dataSource)")
    }

    override fun hashCode(): Int {
        // The channel name seeds the hash; with null contentType and dataSource the result is 31 *
        // (31 * h + 0) + 0 = 961 * h, where h is channelName.hashCode().
        var result = channelName.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (dataSource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InputFileConfig

        if (channelName != other.channelName) return false
        if (contentType != other.contentType) return false
        // dataSource compares with its own equals, so two configs match only if their data sources
        // do.
        if (dataSource != other.dataSource) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InputFileConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var channelName: String? = null
        var contentType: String? = null
        var dataSource: DataSource? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: InputFileConfig) : this() {
            this.channelName = x.channelName
            this.contentType = x.contentType
            this.dataSource = x.dataSource
        }

        @PublishedApi
        internal fun build(): InputFileConfig = InputFileConfig(this)

        internal fun correctErrors(): Builder {
            // Fills only channelName; the two optional fields may stay null.
            if (channelName == null) channelName = ""
            return this
        }
    }
}
