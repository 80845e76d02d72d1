// Stand-in for the smithy-kotlin runtime's per-call context; the operations here keep nothing in it.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
