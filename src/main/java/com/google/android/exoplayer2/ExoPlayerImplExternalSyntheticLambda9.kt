/*
 * Dispatches one of two events chosen by `$r8$classId`, each pairing a stored value with a stored
 * Int.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda9(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Int,
    @JvmField val `$r8$classId`: Int
) : ListenerSet.Event<Any> {
    /**
     * 0 treats the value as a PlaybackInfo and sends its playWhenReady with the Int as the reason.
     * Any other number treats the value as an EventTime and reports the Int as the playback
     * suppression reason.
     */
    override fun invoke(listener: Any) {
        if (0 != this.`$r8$classId`) {
            val eventTime = `f$0` as AnalyticsListener.EventTime
            (listener as AnalyticsListener).onPlaybackSuppressionReasonChanged(eventTime, this.`f$1`)
            return
        }
        (listener as Player.Listener).onPlayWhenReadyChanged((`f$0` as PlaybackInfo).playWhenReady, this.`f$1`)
    }
}
