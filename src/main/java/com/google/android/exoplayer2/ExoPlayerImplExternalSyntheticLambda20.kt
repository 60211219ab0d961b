/*
 * Holds one untyped value and a `$r8$classId` number, and implements six callback interfaces by
 * casting that value to the type each method needs. Only run consults `$r8$classId`. Every other
 * method assumes the value already has its own expected type, so calling a method whose type does
 * not match throws a ClassCastException. The object does no work of its own. Each method forwards
 * to an Uploader's metrics store, a listener set, a caption decoder, a FLAC seeker, a
 * remote-config task chain or a screen's error handler.
 */
package com.google.android.exoplayer2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.cea.CeaDecoder
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalmevel.android.ui.common.confirmation.presenters.PhotoFrameFlowConfirmationControlsPresenter
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerPresenter
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

class ExoPlayerImplExternalSyntheticLambda20(@JvmField val `f$0`: Any?, @JvmField val `$r8$classId`: Int) :
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any>,
    BinarySearchSeeker.SeekTimestampConverter,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    SuccessContinuation<Any?, Any?>,
    RxErrorRunnable {
    /**
     * Runs as a SynchronizationGuard critical section. It clears the Uploader's client health
     * metrics and returns null as its result.
     */
    override fun execute(): Any? {
        (`f$0` as Uploader).clientHealthMetricsStore.resetClientMetrics()
        return null
    }

    /**
     * Reports play-when-ready and playback state together from the captured PlaybackInfo, so both
     * values come from the same snapshot.
     */
    override fun invoke(listener: Any) {
        val playbackInfo = `f$0` as PlaybackInfo
        (listener as Player.Listener).onPlayerStateChanged(
            playbackInfo.playWhenReady,
            playbackInfo.playbackState
        )
    }

    /**
     * Hands a finished buffer back to the CeaDecoder. The cast to CeaOutputBuffer rejects buffers
     * of any other subtype with a ClassCastException.
     */
    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
        (`f$0` as CeaDecoder).releaseOutputBuffer(outputBuffer as CeaDecoder.CeaOutputBuffer)
    }

    /**
     * Chooses the error handler by `$r8$classId`. 5 goes to
     * PhotoFrameFlowConfirmationControlsPresenter, 6 goes to ImagePickerPresenter, and any other
     * number, for example 0, goes to HistoryTabViewModel. The stored value is cast to the matching
     * type and may be null.
     */
    override fun run(throwable: Throwable?) {
        var _f: Any?
        if (5 != this.`$r8$classId`) {
            if (6 != this.`$r8$classId`) {
                _f = this.`f$0`
                HistoryTabViewModel.handleError(_f as HistoryTabViewModel?, throwable)
                return
            }
            _f = this.`f$0`
            ImagePickerPresenter.handleError(_f as ImagePickerPresenter?, throwable)
            return
        }
        _f = this.`f$0`
        PhotoFrameFlowConfirmationControlsPresenter.handleError(
            _f as PhotoFrameFlowConfirmationControlsPresenter?,
            throwable
        )
    }

    /**
     * Continues a successful task by passing the FirebaseRemoteConfig and the Void result to a
     * static method on FirebaseRemoteConfig. It returns the task that method produces.
     */
    override fun then(result: Any?): Task<Any?> {
        return FirebaseRemoteConfig.`$r8$lambda$_X3DF30YxyLOxq_6pZ_DZMNlf2s`(
            `f$0` as FirebaseRemoteConfig,
            result as Void?
        ) as Task<Any?>
    }

    /**
     * Converts a time in microseconds to a FLAC sample number, which the seeker then uses as its
     * target.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (`f$0` as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
