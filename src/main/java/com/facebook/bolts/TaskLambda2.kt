/*
 * A Continuation with no captured state that forwards the incoming task to one Task body.
 */
package com.facebook.bolts

class `Task$$ExternalSyntheticLambda2` : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        return Task.`$r8$lambda$w4uoirbyWIqXDnj9OLerFvaYFpY`(
            task
        )
    }
}
