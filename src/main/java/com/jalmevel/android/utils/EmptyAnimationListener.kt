/*
 * Animation listener with empty callbacks, where end and cancel both go to one overridable hook.
 */
package com.jalmevel.android.utils

import android.animation.Animator

open class EmptyAnimationListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationStopOrCancel(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationStopOrCancel(animation)
    }

    /**
     * Override point for subclasses; a cancelled Animator also reports end, so this can run twice.
     */
    open fun onAnimationStopOrCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
