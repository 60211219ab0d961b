/*
 * Sends a stored skip-silence flag to each Player.Listener through onSkipSilenceEnabledChanged
 * when a ListenerSet dispatches this event.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda4(@JvmField val `f$0`: Boolean) : ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onSkipSilenceEnabledChanged(this.`f$0`)
    }
}
