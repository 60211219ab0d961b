/*
 * Forwards a stored skip-silence flag to a Player.Listener through onSkipSilenceEnabledChanged
 * when a ListenerSet dispatches this event to it.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplComponentListenerExternalSyntheticLambda0(@JvmField val `f$0`: Boolean) : ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onSkipSilenceEnabledChanged(this.`f$0`)
    }
}
