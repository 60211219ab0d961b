/*
 * Holds one untyped value and a `$r8$classId` and implements four callbacks, each casting the
 * value to the type it needs. They send playlist metadata to player listeners, restart an animator
 * when an animation ends, complete a rating dialog's task and route Rx errors. Only run checks
 * `$r8$classId`.
 */
package com.google.android.exoplayer2

import android.animation.Animator

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.animation.AnimatableView
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog
import com.jalmevel.android.utils.rx.RxErrorRunnable

class ExoPlayerImplExternalSyntheticLambda6(@JvmField val `f$0`: Any?, @JvmField val `$r8$classId`: Int) :
    ListenerSet.Event<Any>,
    AnimatableView.Listener,
    RxErrorRunnable,
    OnCompleteListener<Any?> {
    /**
     * Reads playlistMetadata from the player when the event is dispatched, not when this object
     * was created.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onPlaylistMetadataChanged(
            (`f$0` as ExoPlayerImpl).playlistMetadata
        )
    }

    /**
     * Starts the stored Animator again each time the view's animation ends.
     */
    override fun onAnimationEnd() {
        (`f$0` as Animator).start()
    }

    override fun onComplete(task: Task<Any?>) {
        RatingBottomSheetDialog.handleComplete(`f$0` as RatingBottomSheetDialog?, task)
    }

    /**
     * `$r8$classId` 2 sends the error to BaseSummaryPresenter. Any other number sends it to
     * CheckoutViewModel.
     */
    override fun run(throwable: Throwable?) {
        var _f: Any?
        if (2 != this.`$r8$classId`) {
            _f = this.`f$0`
            CheckoutViewModel.handleError(_f as CheckoutViewModel?, throwable)
            return
        }
        _f = this.`f$0`
        BaseSummaryPresenter.handleError(_f as BaseSummaryPresenter?, throwable)
    }
}
