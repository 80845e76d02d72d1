package aws.sdk.kotlin.services.braket

/**
 * Compile-time constant inlined at each use, visible only within this module.
 */
internal const val ServiceApiVersion = "2019-09-01"
