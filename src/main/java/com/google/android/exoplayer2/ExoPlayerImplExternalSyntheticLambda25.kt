/*
 * Applies a PlaybackInfoUpdate to the ExoPlayerImpl state. It runs as a Runnable posted through
 * the player's playbackInfoUpdateHandler. Each update subtracts its acknowledged operations from
 * the player's pending count and may record a pending discontinuity or play-when-ready reason.
 * These values are stored on the player, so they carry over from updates that arrive while other
 * operations are still unacknowledged. Once the count reaches zero, the update refreshes
 * per-source timelines, decides whether and where to report a discontinuity, and passes everything
 * to updatePlaybackInfo.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.Assertions

import java.util.Arrays

class ExoPlayerImplExternalSyntheticLambda25(
    @JvmField val `f$0`: ExoPlayerImpl,
    @JvmField val `f$1`: ExoPlayerImplInternal.PlaybackInfoUpdate
) : Runnable {
    override fun run() {
        val impl = `f$0`
        val update = `f$1`
        // Operations acknowledged by this update no longer count as pending. For example, 3
        // pending minus 2 acknowledged leaves 1, so this update's state is held back.
        impl.pendingOperationAcks -= update.operationAcks
        val pendingOperationAcks = impl.pendingOperationAcks
        val positionDiscontinuity = update.positionDiscontinuity
        var reportDiscontinuity = true
        // The discontinuity flag stays set from whichever update raised it until an update
        // reaching zero pending operations clears it. A later update's reason overwrites an
        // earlier one.
        if (positionDiscontinuity) {
            impl.pendingDiscontinuityReason = update.discontinuityReason
            impl.pendingDiscontinuity = true
        }
        if (update.hasPlayWhenReadyChangeReason) {
            impl.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
        }
        // The update is applied only once all pending operations are acknowledged.
        if (pendingOperationAcks == 0) {
            val timeline = update.playbackInfo.timeline
            // When the timeline goes from non-empty to empty, the masked window index and position
            // are reset to -1 and 0.
            if (!impl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                impl.maskingWindowIndex = -1
                impl.maskingWindowPositionMs = 0L
            }
            // The playlist's child timelines must line up one-to-one with the media source holder
            // snapshots. checkState throws if the counts differ. Otherwise each snapshot takes the
            // timeline at its index.
            if (!timeline.isEmpty()) {
                val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                Assertions.checkState(timelines.size == impl.mediaSourceHolderSnapshots.size)
                for (index in timelines.indices) {
                    impl.mediaSourceHolderSnapshots[index].timeline = timelines[index]
                }
            }
            val pendingDiscontinuity = impl.pendingDiscontinuity
            // Starts as -9223372036854775807 and keeps that value whenever no discontinuity is
            // reported.
            var discontinuityPositionUs = -9223372036854775807L
            if (pendingDiscontinuity) {
                // A discontinuity that starts exactly at the player's current position in the same
                // period is not reported.
                if (update.playbackInfo.periodId == impl.playbackInfo.periodId &&
                    update.playbackInfo.discontinuityStartPositionUs == impl.playbackInfo.positionUs
                ) {
                    reportDiscontinuity = false
                }
                if (reportDiscontinuity) {
                    // For content periods, the reported position is the period's offset in its
                    // window plus the start position. For example, an offset of 5,000,000 us and a
                    // start of 2,000,000 us give 7,000,000 us. For ads or an empty timeline, the
                    // raw start position is used.
                    if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                        val playbackInfo = update.playbackInfo
                        val periodId = playbackInfo.periodId
                        val discontinuityStartPositionUs = playbackInfo.discontinuityStartPositionUs
                        val periodUid = periodId.periodUid
                        val period = impl.period
                        timeline.getPeriodByUid(periodUid, period)
                        discontinuityPositionUs = period.getPositionInWindowUs() + discontinuityStartPositionUs
                    } else {
                        discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs
                    }
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L
                reportDiscontinuity = false
            }
            // Cleared before updatePlaybackInfo, so the next batch starts without the
            // discontinuity consumed here.
            impl.pendingDiscontinuity = false
            impl.updatePlaybackInfo(
                update.playbackInfo,
                1,
                impl.pendingPlayWhenReadyChangeReason,
                false,
                reportDiscontinuity,
                impl.pendingDiscontinuityReason,
                discontinuityPositionUs,
                -1
            )
        }
    }
}
