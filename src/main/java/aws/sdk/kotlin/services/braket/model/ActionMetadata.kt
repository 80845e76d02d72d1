/*
 * Immutable value holding an action type and two optional counts, created only through its
 * builder: invoke and copy both fill a Builder, apply the caller's block and call build, where the
 * private constructor rejects a null actionType. equals and hashCode compare all three fields.
 * Running correctErrors on a builder first replaces a missing actionType with an empty string, so
 * build then succeeds.
 */
package aws.sdk.kotlin.services.braket.model

import aws.smithy.kotlin.runtime.SdkDsl

class ActionMetadata private constructor(builder: Builder) {
    val actionType: String = requireNotNull(builder.actionType) { "A non-null value must be provided for actionType" }
    val executableCount: Long? = builder.executableCount
    val programCount: Long? = builder.programCount

    inline fun copy(block: Builder.() -> Unit = {}): ActionMetadata = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("ActionMetadata(")
        append("actionType=$actionType,")
        append("executableCount=$executableCount,")
        append("programCount=$programCount)")
    }

    /**
     * A 31-multiplier fold in which a null count adds 0: if actionType hashes to h and both counts
     * are null, the result is 961 * h, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + (executableCount?.hashCode() ?: 0)
        result = 31 * result + (programCount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionMetadata

        if (actionType != other.actionType) return false
        if (executableCount != other.executableCount) return false
        if (programCount != other.programCount) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ActionMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var actionType: String? = null
        var executableCount: Long? = null
        var programCount: Long? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ActionMetadata) : this() {
            this.actionType = x.actionType
            this.executableCount = x.executableCount
            this.programCount = x.programCount
        }

        @PublishedApi
        internal fun build(): ActionMetadata = ActionMetadata(this)

        /**
         * Only actionType is given a default; the counts stay null because they are optional.
         */
        internal fun correctErrors(): Builder {
            if (actionType == null) actionType = ""
            return this
        }
    }
}
