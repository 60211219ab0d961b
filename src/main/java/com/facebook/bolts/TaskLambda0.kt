/*
 * Adapts three bodies to Continuation, forwarding the captured cancellation token, the stored
 * value and the incoming task, and returning the body's result. A classId of 0 or 1 treats value
 * as a Continuation. Any other value treats it as a TaskCompletionSource and calls a
 * Task.Companion body.
 */
package com.facebook.bolts

/** Continuation that dispatches to one of the Task lambda bodies selected by [classId]. */
class `Task$$ExternalSyntheticLambda0`(
    val token: CancellationToken?, 
    val value: Any, 
    val classId: Int
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        return when (classId) {
            0 -> Task.`$r8$lambda$QoNVukAwpAmpCBG00KhcvF3a_GA`(
                token, 
                value as Continuation<*, *>, 
                task
            )
            1 -> Task.`$r8$lambda$oRryTnbOiAGcV90cgNRRy9YLeDY`(
                token, 
                value as Continuation<*, *>, 
                task
            )
            else -> Task.Companion.`$r8$lambda$3E1phMJrmdxVmkkN6CJLVkY4X7E`(
                token, 
                value as TaskCompletionSource<*>, 
                task
            )
        }
    }
}
