/*
 * Adapts one captured value to three callback shapes, each casting it to the type its path needs:
 * a PlaybackInfo for the playing-state event, a String for the interpolator, and a Function1 for
 * the predicate.
 */
package com.google.android.exoplayer2

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.ui.common.confirmation.presenters.PartnerPromoFlowConfirmationPresenter

import io.reactivex.functions.Predicate

import kotlin.jvm.functions.Function1

// One captured value shared by several unrelated callback interfaces.
class ExoPlayerImplExternalSyntheticLambda11(val `f$0`: Any) : Interpolator, ListenerSet.Event<Any>,
    Predicate<Any> {
    override fun invoke(obj: Any) {
        (obj as Player.Listener).onIsPlayingChanged(ExoPlayerImpl.isPlaying(this.`f$0` as PlaybackInfo))
    }

    /**
     * The String is passed on with the progress value, and the float from the Transition helper is
     * returned unchanged.
     */
    override fun getInterpolation(obj:Float):Float
    {
        return Transition.`$r8$lambda$jXM2vb2eju1USPXMc6tRUnJaYj0`(this.`f$0` as String, obj)
    }

    override fun test(obj:Any):Boolean
    {
        return PartnerPromoFlowConfirmationPresenter.`$r8$lambda$dm_y_AmPIbFrn5un2dqbhgg1ERE`(this.`f$0` as Function1<*, *>, obj)
    }
}
