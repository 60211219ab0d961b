/*
 * Uses one captured value in two ways: as an EventTime for a DRM-session-released analytics event,
 * or as the ExoPlayerImpl that receives playback info updates.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

class ExoPlayerImplExternalSyntheticLambda3(@JvmField val `f$0`: Any?) :
    ExoPlayerImplInternal.PlaybackInfoUpdateListener,
    ListenerSet.Event<Any> {
    override fun invoke(listener: Any) {
        val eventTime = `f$0` as AnalyticsListener.EventTime
        (listener as AnalyticsListener).onDrmSessionReleased(eventTime)
    }

    /**
     * Does not apply the update directly. It posts a Runnable to playbackInfoUpdateHandler, so the
     * player state changes on that handler's thread in the order updates were posted.
     */
    override fun onPlaybackInfoUpdate(playbackInfoUpdate: ExoPlayerImplInternal.PlaybackInfoUpdate) {
        val impl = `f$0` as ExoPlayerImpl
        impl.playbackInfoUpdateHandler.post(
            ExoPlayerImplExternalSyntheticLambda25(
                impl,
                playbackInfoUpdate
            )
        )
    }
}
