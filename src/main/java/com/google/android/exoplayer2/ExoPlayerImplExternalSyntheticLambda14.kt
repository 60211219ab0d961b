/*
 * Delivers a position discontinuity to a Player.Listener twice: first through the reason-only
 * callback, then through the overload that also takes both PositionInfo values.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda14(
    val `f$1`: Player.PositionInfo,
    val `f$2`: Player.PositionInfo,
    val `f$0`: Int
) : ListenerSet.Event<Any> {
    override fun invoke(obj: Any) {
        val listener = obj as Player.Listener
        listener.onPositionDiscontinuity(this.`f$0`)
        listener.onPositionDiscontinuity(`f$1`,`f$2`,`f$0`)
    }
}
