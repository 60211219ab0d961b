/*
 * Slides the given view horizontally for screen transitions. inForwards places the view 2000 px to
 * the right and decelerates it back to 0, and outBackwards accelerates it out to the same offset.
 * Each slide takes 600 ms and then runs the optional callback; the other two directions do
 * nothing.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_note

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.jalmevel.android.views.animations.TransitionAnimation

class CanvasGiftBoxNoteTransitionAnimator(private val layout: View) : TransitionAnimation {

    companion object {
        private const val SLIDE_ANIMATION_DURATION = 600
    }

    override fun inBackwards(andThen: Runnable?) {

    }

    override fun inForwards(andThen: Runnable?) {
        layout.translationX = 2000f

        // withEndAction runs andThen only after the slide completes.
        layout.animate()
            .translationX(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(SLIDE_ANIMATION_DURATION.toLong())
            .withEndAction(andThen)
    }

    override fun outForwards(andThen: Runnable?) {

    }

    override fun outBackwards(andThen: Runnable?) {
        layout.animate()
            .translationX(2000f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(SLIDE_ANIMATION_DURATION.toLong())
            .withEndAction(andThen)
    }
}
