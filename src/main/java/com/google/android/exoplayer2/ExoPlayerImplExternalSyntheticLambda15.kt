/*
 * Passes a captured MediaItem and transition reason to a Player.Listener's onMediaItemTransition
 * when invoked.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda15(val `f$0`: MediaItem, val `f$1`: Int) :
    ListenerSet.Event<Any> {
    override fun invoke(obj: Any) {
        (obj as Player.Listener).onMediaItemTransition(this.`f$0`, this.`f$1`)
    }
}
