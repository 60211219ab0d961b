/*
 * Animates one gift-box layout through transitions built from slide, scale and Y-axis flip moves.
 * inForwards and outBackwards slide the box up from, or down to, 2000 pixels below its place over
 * 600 ms. outForwards shrinks the box to half size and then flips it edge-on. inBackwards reverses
 * that order: it flips the box back, then grows it again. The fades and every half-step take 300
 * ms (600 / 2L).
 */
package com.jalmevel.android.ui.canvas.gift_box

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.jalmevel.android.views.animations.TransitionAnimation

class CanvasGiftBoxTransitionAnimator(private val layout: ViewGroup) : TransitionAnimation {
    override fun inBackwards(andThen: Runnable?) {
        layout.animate()
                .rotationY(0f)
                .setDuration(SLIDE_ANIMATION_DURATION / 2.toLong())
                .setInterpolator(DecelerateInterpolator())
                .withEndAction { layout.animate().scaleX(1f).scaleY(1f).setDuration(SLIDE_ANIMATION_DURATION / 2.toLong()).withEndAction(andThen) }
    }

    override fun inForwards(andThen: Runnable?) {
        // The box starts 2000 pixels down, then slides up to where the layout placed it.
        layout.translationY = 2000f
        layout.animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(SLIDE_ANIMATION_DURATION.toLong())
                .withEndAction(andThen)
    }

    override fun outBackwards(andThen: Runnable?) {
        layout.animate()
                .translationY(2000f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(SLIDE_ANIMATION_DURATION.toLong())
                .withEndAction(andThen)
    }

    override fun outForwards(andThen: Runnable?) {
        layout.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(SLIDE_ANIMATION_DURATION / 2.toLong())
                .withEndAction { layout.animate().rotationY(90f).setDuration(SLIDE_ANIMATION_DURATION / 2.toLong()).setInterpolator(AccelerateInterpolator()).withEndAction(andThen) }
    }

    override fun fadeIn(andThen: Runnable?) {
        layout.alpha = 0f
        layout.animate()
                .alpha(1f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(SLIDE_ANIMATION_DURATION / 2.toLong())
                .withEndAction(andThen)
    }

    override fun fadeOut(andThen: Runnable?) {
        layout.alpha = 1f
        layout.animate()
                .alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(SLIDE_ANIMATION_DURATION / 2.toLong())
                .withEndAction(andThen)
    }

    companion object {
        /**
         * Base time in milliseconds; halved for each step of a two-step move.
         */
        private const val SLIDE_ANIMATION_DURATION = 600
    }
}
