// Stand-in for the imported runtime's per-call context (aws.smithy.kotlin.runtime.operation); the operations here keep nothing in it.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
