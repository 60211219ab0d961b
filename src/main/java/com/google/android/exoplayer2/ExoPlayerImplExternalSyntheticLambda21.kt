/*
 * Implements six callback interfaces without capturing any value. Each method calls a fixed static
 * function or builds a fixed object. Only run reads `$r8$classId`, to pick which paywall screen
 * handles an Rx error. The other methods cover a color-space function, a view translation
 * animation, a lifecycle filter, a FLAC-only extractor factory and a timeout error sent to player
 * listeners.
 */
package com.google.android.exoplayer2

import android.animation.ValueAnimator
import android.view.View

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.internal.MultiViewUpdateListener
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.canvas.CanvasPresenter
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

import io.reactivex.functions.Predicate

class ExoPlayerImplExternalSyntheticLambda21(@JvmField val `$r8$classId`: Int) :
    DoubleFunction,
    ListenerSet.Event<Any>,
    ExtractorsFactory,
    MultiViewUpdateListener.Listener<View>,
    Predicate<Any>,
    RxErrorRunnable {
    override fun invoke(x: Double): Double {
        return ColorSpaces.`$r8$lambda$JTil3hD4pNI5JrfqjgorhWtJqlk`(x)
    }

    /**
     * Copies the animator's current value into translationX. The cast assumes the animator
     * produces Float values, so an animator that yields Int values would throw.
     */
    override fun onAnimationUpdate(view: View, animation: ValueAnimator) {
        view.translationX = animation.getAnimatedValue() as Float
    }

    /**
     * `$r8$classId` 5 sends the error to MembershipPaywallPresenter. Any other number, such as 0,
     * sends it to UnlimitedPaywallViewModel.
     */
    override fun run(throwable: Throwable?) {
        if (5 != this.`$r8$classId`) {
            UnlimitedPaywallViewModel.handleError(throwable)
            return
        }
        MembershipPaywallPresenter.handleError(throwable)
    }

    /**
     * Keeps only items for which CanvasPresenter reports the ActivityLifecycle as active. The item
     * is cast first and may be null.
     */
    override fun test(t: Any): Boolean {
        return CanvasPresenter.isActive(t as ActivityLifecycle?)
    }

    /**
     * Returns a new one-element array on each call, so every caller gets its own FlacExtractor
     * instance.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(FlacExtractor())
    }

    /**
     * Builds a new unexpected-error ExoPlaybackException around an ExoTimeoutException inside each
     * call, so each listener receives its own exception object.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onPlayerError(
            ExoPlaybackException.createForUnexpected(
                ExoTimeoutException(1),
                1003
            )
        )
    }
}
