/*
 * Animates the add-address screen in and out in one of two styles, chosen by the packaging layout
 * set through setPackagingLayout. Forward and backward calls behave the same. For an envelope, the
 * layout slides up from 2000 px below, then the flap folds over; going out, the flap turns back
 * before the layout slides down. For a gift box, the layout turns in edge-on at half scale and
 * then grows to full size; going out reverses this. Each chain has two phases linked through
 * withEndAction into the companion functions, and the second phase finally runs andThen.
 */
package com.jalmevel.android.ui.canvas.add_address

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.PackagingLayout
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.PackagingLayout.Envelope
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.PackagingLayout.GiftBox
import com.jalmevel.android.views.animations.TransitionAnimation

class CanvasAddAddressTransitionAnimator(
    private val layout: ViewGroup,
    private val flapView: View
) : TransitionAnimation {

    /**
     * Read only when an in or out animation starts, so it must be set before that call.
     */
    private var packagingLayout: PackagingLayout = Envelope

    override fun inForwards(
        andThen: Runnable?
    ) {
        animateIn(andThen)
    }

    override fun inBackwards(
        andThen: Runnable?
    ) {
        animateIn(andThen)
    }

    private fun animateIn(andThen: Runnable?) {
        // Any layout other than GiftBox gets the envelope animation.
        if (packagingLayout == GiftBox) {
            inForGiftBox(andThen)
        } else {
            inForEnvelope(andThen)
        }
    }

    private fun inForEnvelope(andThen: Runnable?) {
        flapView.visibility = View.VISIBLE

        // Every transform is reset so that values left by the gift-box animation (rotation -90,
        // scale 0.5) do not carry into the envelope slide.
        layout.translationY = 2000f
        layout.rotationY = 0f
        layout.scaleX = 1f
        layout.scaleY = 1f

        layout
            .animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(SLIDE_ANIMATION_DURATION.toLong())
            .withEndAction { inForEnvelopeAction(this, andThen) }
    }

    private fun inForGiftBox(andThen: Runnable?) {
        flapView.visibility = View.GONE

        // This clears any 2000 px offset left by the envelope exit.
        layout.translationY = 0f
        // At -90 degrees about Y the layout is edge-on to the viewer, so it appears by turning in.
        layout.rotationY = -90f
        layout.scaleX = 0.5f
        layout.scaleY = 0.5f
        layout
            .animate()
            .rotationY(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration((SLIDE_ANIMATION_DURATION / 2).toLong())
            .withEndAction { inForGiftBoxAction(this, andThen) }
    }

    override fun outForwards(
        andThen: Runnable?
    ) {
        animateOut(andThen)
    }

    override fun outBackwards(
        andThen: Runnable?
    ) {
        animateOut(andThen)
    }

    private fun animateOut(andThen: Runnable?) {
        if (packagingLayout == GiftBox) {
            outForGiftBox(andThen)
        } else {
            outForEnvelope(andThen)
        }
    }

    private fun outForEnvelope(andThen: Runnable?) {
        // Turns the flap back to 0 degrees from the 90 degrees set on entry, before the layout
        // slides away.
        flapView.visibility = View.VISIBLE

        flapView
            .animate()
            .rotationX(0f)
            .setDuration(SLIDE_ANIMATION_DURATION.toLong())
            .withEndAction { outForEnvelopeAction(this, andThen) }
    }

    private fun outForGiftBox(andThen: Runnable?) {
        flapView.visibility = View.GONE

        layout
            .animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration((SLIDE_ANIMATION_DURATION / 2).toLong())
            .withEndAction { outForGiftBoxAction(this, andThen) }
    }

    private fun shouldShowFlap(): Boolean {
        return packagingLayout == Envelope
    }

    /**
     * Has no effect on an animation already running; it applies from the next in or out call.
     */
    fun setPackagingLayout(packagingLayout: PackagingLayout) {
        this.packagingLayout = packagingLayout
    }

    companion object {

        /**
         * Durations are in milliseconds.
         */
        private const val SLIDE_ANIMATION_DURATION = 600
        private const val FLAP_ANIMATION_DURATION = 400

        private fun inForEnvelopeAction(
            animator: CanvasAddAddressTransitionAnimator,
            andThen: Runnable?
        ) {
            // Fold the flap over its bottom edge once the envelope has slid in
            val flap = animator.flapView
            // The pivot is the bottom-center of the flap. It relies on the flap having been
            // measured; with a measured size of 0 the pivot falls to the top-left corner.
            flap.pivotY = flap.measuredHeight.toFloat()
            flap.pivotX = (flap.measuredWidth / 2).toFloat()
            flap.animate()
                .rotationX(90f)
                .setDuration(FLAP_ANIMATION_DURATION.toLong())
                .withEndAction(andThen)
        }

        private fun inForGiftBoxAction(
            animator: CanvasAddAddressTransitionAnimator,
            andThen: Runnable?
        ) {
            val layout = animator.layout
            // No interpolator is set here, so this view's animator keeps the
            // AccelerateInterpolator from inForGiftBox.
            layout
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((SLIDE_ANIMATION_DURATION / 2).toLong())
                .withEndAction(andThen)
        }

        private fun outForEnvelopeAction(
            animator: CanvasAddAddressTransitionAnimator,
            andThen: Runnable?
        ) {
            animator.flapView.visibility = View.VISIBLE
            animator.layout
                .animate()
                .translationY(2000f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(SLIDE_ANIMATION_DURATION.toLong())
                .withEndAction(andThen)
        }

        private fun outForGiftBoxAction(
            animator: CanvasAddAddressTransitionAnimator,
            andThen: Runnable?
        ) {
            val layout = animator.layout
            // The view animator again keeps the AccelerateInterpolator from outForGiftBox. The
            // layout ends edge-on at half scale, which is the state inForGiftBox starts from.
            layout
                .animate()
                .rotationY(-90f)
                .setDuration((SLIDE_ANIMATION_DURATION / 2).toLong())
                .withEndAction(andThen)
        }
    }
}
