/*
 * Adapts two Task bodies to Continuation. A completion source, continuation, executor and optional
 * cancellation token are captured once, and each then call forwards all four plus the incoming
 * task. A classId of 0 selects the first body, and every other value the second.
 */
package com.facebook.bolts

import java.util.concurrent.Executor

/** Continuation that dispatches to one of the Task lambda bodies selected by [classId]. */
class `Task$$ExternalSyntheticLambda1`(
    val source: TaskCompletionSource<*>,
    val continuation: Continuation<*, *>,
    val executor: Executor,
    val token: CancellationToken?,
    val classId: Int
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        return when (classId) {
            0 -> Task.`$r8$lambda$6fQnaNIOPb_wnVQBEZfQy1jkAEY`(
                source,
                continuation,
                executor,
                token,
                task
            )
            else -> Task.`$r8$lambda$S5Rst4IvlR3U_LvzvcpyB7rQy3M`(
                source,
                continuation,
                executor,
                token,
                task
            )
        }
    }
}
