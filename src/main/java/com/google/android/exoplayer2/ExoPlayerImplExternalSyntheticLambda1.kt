/*
 * Delivers a captured width and height to a Player.Listener through onSurfaceSizeChanged when the
 * event is invoked.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda1(val `f$0`: Int, val `f$1`: Int) : ListenerSet.Event<Any> {
    override fun invoke(obj: Any) {
        (obj as Player.Listener).onSurfaceSizeChanged(this.`f$0`, this.`f$1`)
    }
}
