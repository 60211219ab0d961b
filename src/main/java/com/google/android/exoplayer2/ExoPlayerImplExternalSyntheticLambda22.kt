/*
 * Delivers a stored volume level to each Player.Listener through onVolumeChanged when a
 * ListenerSet dispatches this event.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda22(@JvmField val `f$0`: Float) : ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onVolumeChanged(`f$0`)
    }
}
