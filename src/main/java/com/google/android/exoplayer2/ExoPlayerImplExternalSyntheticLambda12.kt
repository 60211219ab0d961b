/*
 * Wraps one value: as a listener event it passes the playback parameters of a PlaybackInfo to a
 * Player.Listener, and as an error runnable it forwards the throwable to ExpiredPaymentViewModel.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

// One captured value shared by several unrelated callback interfaces.
class ExoPlayerImplExternalSyntheticLambda12(val `f$0`: Any) : ListenerSet.Event<Any>, RxErrorRunnable {
    override fun invoke(obj: Any) {
        (obj as Player.Listener).onPlaybackParametersChanged((this.`f$0` as PlaybackInfo).playbackParameters)
    }

    /**
     * Needs f$0 to be an ExpiredPaymentViewModel.
     */
    override fun run(obj:Throwable)
    {
        ExpiredPaymentViewModel.`$r8$lambda$XDeFKbtFMYPxTwHidOaLmnX_j_s`(this.`f$0` as ExpiredPaymentViewModel, obj)
    }

}
