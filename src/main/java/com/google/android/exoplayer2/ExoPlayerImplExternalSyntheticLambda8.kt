/*
 * Tells each Player.Listener about the timeline held in a captured PlaybackInfo, together with the
 * stored change reason number.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda8(@JvmField val `f$0`: PlaybackInfo, @JvmField val `f$1`: Int) :
    ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onTimelineChanged(`f$0`.timeline, this.`f$1`)
    }
}
