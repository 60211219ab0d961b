/*
 * Defers one of two Task.Companion bodies as a Runnable. It captures a cancellation token, a
 * completion source, a continuation and a task, so the body can run later on whatever thread runs
 * it. A classId of 0 picks the first body, and any other value picks the second.
 */
package com.facebook.bolts

/** Runnable that dispatches to one of the Task.Companion lambda bodies selected by [classId]. */
class `Task$Companion$$ExternalSyntheticLambda0`(
    val token: CancellationToken?,
    val source: TaskCompletionSource<*>,
    val continuation: Continuation<*, *>,
    val task: Task<*>,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                Task.Companion.`$r8$lambda$UW3UbYIdFh1TlnY3uCGqdFCgXZQ`(token, 
                    source, 
                    continuation, 
                    task
                )
            }
            else -> {
                Task.Companion.`$r8$lambda$kKbvbQ2mxYM2be0LoouIdHONvgc`(token, 
                    source, 
                    continuation, 
                    task
                )
            }
        }
    }
}
