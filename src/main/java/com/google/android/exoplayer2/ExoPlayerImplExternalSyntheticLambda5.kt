/*
 * One Int serves as the audio session id sent to player listeners and as the switch that chooses
 * the predicate's test.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ui.canvas.CanvasPresenter

import io.reactivex.functions.Predicate

class ExoPlayerImplExternalSyntheticLambda5(@JvmField val `f$0`: Int) :
    ListenerSet.Event<Any>,
    Predicate<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onAudioSessionIdChanged(`f$0`)
    }

    /**
     * Any nonzero value tests whether an Optional holds a value. 0 casts the item to a non-null
     * Boolean and asks CanvasPresenter whether it is enabled.
     */
    override fun test(t: Any): Boolean {
        if (0 != this.`f$0`) {
            return (t as Optional<*>).isPresent()
        }
        return CanvasPresenter.isEnabled(t as Boolean)
    }
}
