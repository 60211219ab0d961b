/*
 * Moves the canvas layout and its two background views through the four directional transitions of
 * the choose-size step. outForwards saves the canvas translation and scale and both background
 * alphas in fields, then shrinks the canvas and fades the backgrounds out; in portrait it also
 * turns the canvas 90 degrees about its center. inBackwards undoes that turn in portrait, then
 * reset animates back to the saved values. If inBackwards runs before any outForwards, reset uses
 * the field defaults: scale 1, translation 0 and both backgrounds hidden. inForwards sets start
 * values at once, and outBackwards animates to unscaled with both backgrounds hidden.
 */
package com.jalmevel.android.ui.canvas.choose_size

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.jalmevel.android.views.animations.TransitionAnimation

class CanvasChooseSizeTransitionAnimator(
    private val backgroundMediumView: View,
    private val backgroundSmallView: View,
    private val wholeLayout: ViewGroup,
    private val canvasLayout: ViewGroup
) : TransitionAnimation {
    /**
     * Saved by outForwards and read back by reset.
     */
    private var translationY = 0f
    private var scale = 1f
    private var smallBackgroundAlpha = 0f
    private var mediumBackgroundAlpha = 0f

    /**
     * Read by inBackwards and outForwards, so setLandscape has to be called before them.
     */
    private var isLandscape: Boolean = true

    fun setLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }


    override fun inBackwards(andThen: Runnable?) {
        // Portrait is the only case that was rotated on the way out.
        if (!isLandscape) {
            // A center pivot keeps the canvas turning in place.
            canvasLayout.pivotX = (canvasLayout.width / 2).toFloat()
            canvasLayout.pivotY = (canvasLayout.height / 2).toFloat()
            canvasLayout.animate()
                    .rotation(0f)
                    .setDuration(200L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The restore starts only after the 200 ms rotation has finished.
                            reset(andThen)
                        }
                    })
        } else {
            reset(andThen)
        }

    }

    private fun reset(andThen: Runnable?) {
        // A bottom-center pivot keeps the bottom edge in place while the canvas scales back to its
        // saved size.
        canvasLayout.pivotY = canvasLayout.height.toFloat()
        canvasLayout.pivotX = (canvasLayout.width / 2).toFloat()
        canvasLayout.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationY(translationY)
                .setDuration(300L)
                .setListener(null)
                .withEndAction(andThen)
        backgroundMediumView.animate()
                .alpha(mediumBackgroundAlpha)
                .setDuration(300L)
                .setStartDelay(0L)
        backgroundSmallView.animate()
                .alpha(smallBackgroundAlpha)
                .setDuration(300L)
                .setStartDelay(0L)
    }

    override fun inForwards(andThen: Runnable?) {
        canvasLayout.scaleX = 1f
        canvasLayout.scaleY = 1f
        canvasLayout.translationY = 0f
        canvasLayout.rotation = 0f
        // No property is animated here; only the listener is cleared and the end action is set.
        canvasLayout.animate()
                .setListener(null)
                .withEndAction(andThen)
        // Medium background shown and small one hidden as the starting look.
        backgroundMediumView.alpha = 1f
        backgroundSmallView.alpha = 0f
    }

    override fun outBackwards(andThen: Runnable?) {
        canvasLayout.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .setDuration(300L)
                .setListener(null)
                .withEndAction(andThen)
        backgroundMediumView.animate()
                .alpha(0f)
                .setDuration(300L)
                .setStartDelay(0L)
        backgroundSmallView.animate()
                .alpha(0f)
                .setDuration(300L)
                .setStartDelay(0L)
    }

    override fun outForwards(andThen: Runnable?) {
        // The values are read before the animation below changes them, so reset can return to them
        // later.
        this.translationY = canvasLayout.translationY
        this.scale = canvasLayout.scaleX
        this.smallBackgroundAlpha = backgroundSmallView.alpha
        this.mediumBackgroundAlpha = backgroundMediumView.alpha
        // Landscape shrinks to 90%; portrait keeps full size because it rotates instead.
        val scale = if (isLandscape) 0.9f else 1f
        canvasLayout.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationY(0f)
                .setDuration(300L)
                .withEndAction(null)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The pivot is moved to the center only once scaling has ended, ready for
                        // the portrait rotation.
                        canvasLayout.pivotX = (canvasLayout.width / 2).toFloat()
                        canvasLayout.pivotY = (canvasLayout.height / 2).toFloat()
                        if (!isLandscape) {
                            // Portrait turns the canvas 90 degrees over 200 ms, and andThen runs
                            // after that.
                            canvasLayout.animate()
                                    .rotation(90f)
                                    .setDuration(200L)
                                    .setListener(null)
                                    .withEndAction(andThen)
                        } else {
                            andThen!!.run()
                        }
                    }
                })
        backgroundMediumView.animate()
                .alpha(0f)
                .setDuration(300L)
                .setStartDelay(0L)
        backgroundSmallView.animate()
                .alpha(0f)
                .setDuration(300L)
                .setStartDelay(0L)
    }
}
