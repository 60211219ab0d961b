/*
 * Espresso idling resource that starts idle, reads busy from animationStarted until
 * animationEnded, and then tells Espresso that it is idle again.
 */
package com.jalmevel.android.utils

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

class ZoomAnimationIdlingResource : IdlingResource {
    private var callback: IdlingResource.ResourceCallback? = null
    private val isIdle = AtomicBoolean(true)

    override fun getName(): String {
        return "PostcardMessageZoomAnimation"
    }

    override fun isIdleNow(): Boolean {
        return isIdle.get()
    }

    override fun registerIdleTransitionCallback(callback:
                                                IdlingResource.ResourceCallback) {
        this.callback = callback
    }

    fun animationStarted() {
        isIdle.set(false)
    }

    /**
     * The flag is set before the callback runs, so it already reads true when Espresso is
     * notified. If no callback has been registered yet, only the flag changes.
     */
    fun animationEnded() {
        isIdle.set(true)
        callback?.onTransitionToIdle()
    }
}
