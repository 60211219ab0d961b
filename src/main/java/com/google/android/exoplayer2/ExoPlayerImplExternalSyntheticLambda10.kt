/*
 * Wraps one value, read as a PlaybackInfo for the suppression-reason event or as a
 * ProductFlowViewModel for the error runnable.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.ui.productflow.ProductFlowViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

// One captured value shared by several unrelated callback interfaces.
class ExoPlayerImplExternalSyntheticLambda10(val `f$0`: Any) : ListenerSet.Event<Any>, RxErrorRunnable {
    override fun invoke(obj: Any) {
        (obj as Player.Listener).onPlaybackSuppressionReasonChanged((this.`f$0` as PlaybackInfo).playbackSuppressionReason)
    }

    /**
     * Here f$0 must be a ProductFlowViewModel; any other value makes the cast throw
     * ClassCastException.
     */
    override fun run(obj:Throwable) {
        ProductFlowViewModel.`$r8$lambda$lqixQQV4MuuNDuqSJEc1xJtcvNw`(this.`f$0` as ProductFlowViewModel, obj)
    }
}
