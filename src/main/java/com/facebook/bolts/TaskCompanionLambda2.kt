/*
 * Adapts a Task.Companion body to Continuation. The shared AtomicBoolean and completion source are
 * captured once, and each then call forwards them with the incoming task. A classId of 0 selects
 * the first body, and any other value the second.
 */
package com.facebook.bolts

import java.util.concurrent.atomic.AtomicBoolean

/** Continuation that dispatches to one of the Task.Companion lambda bodies selected by [classId]. */
class `Task$Companion$$ExternalSyntheticLambda2`(
    val ab: AtomicBoolean,
    val source: TaskCompletionSource<*>,
    val classId: Int
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        return when (classId) {
            0 -> Task.Companion.`$r8$lambda$YYwVcCncJnkZmjWtCkzhKb3WqgQ`(ab, 
                source,
                task
            )
            else -> Task.Companion.`$r8$lambda$vghfHKR40AbY9FdgJrGGct8vNWA`(ab, 
                source,
                task
            )
        }
    }
}
