@file:JvmName("DataSourceKt")

package aws.sdk.kotlin.services.braket.model

/**
 * Companion of S3DataSource; its invoke builds an S3DataSource from a DSL block.
 */
internal val awsSdkKotlinServicesBraketModelS3DataSourceDslBuilderRef: S3DataSource.Companion = S3DataSource.Companion
