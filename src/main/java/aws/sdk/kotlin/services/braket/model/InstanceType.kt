/*
 * Lists the instance types this model knows as singletons, each holding its exact string, and
 * falls back to SdkUnknown for anything else; fromValue parses and value serializes.
 */
package aws.sdk.kotlin.services.braket.model

sealed class InstanceType {
    abstract val value: String

    data object MlM5Large : InstanceType() {
        override val value: String = "ml.m5.large"
    }

    data object MlM5Xlarge : InstanceType() {
        override val value: String = "ml.m5.xlarge"
    }

    data object MlC5Xlarge : InstanceType() {
        override val value: String = "ml.c5.xlarge"
    }

    data object MlP32xlarge : InstanceType() {
        override val value: String = "ml.p3.2xlarge"
    }

    data object MlG4dnXlarge : InstanceType() {
        override val value: String = "ml.g4dn.xlarge"
    }

    data class SdkUnknown(override val value: String) : InstanceType()

    companion object {
        /**
         * Matches the full string exactly, dots included, so "ml.m5.large" gives MlM5Large while
         * "ML.M5.LARGE" gives SdkUnknown.
         */
        fun fromValue(value: String): InstanceType = when (value) {
            "ml.m5.large" -> MlM5Large
            "ml.m5.xlarge" -> MlM5Xlarge
            "ml.c5.xlarge" -> MlC5Xlarge
            "ml.p3.2xlarge" -> MlP32xlarge
            "ml.g4dn.xlarge" -> MlG4dnXlarge
            else -> SdkUnknown(value)
        }
    }
}
