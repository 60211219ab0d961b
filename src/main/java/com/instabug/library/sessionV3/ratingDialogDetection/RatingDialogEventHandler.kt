/*
 * Measures how long the Play rating dialog activity is shown and, when the feature flags and
 * session tracking allow, emits the result as a session event. The start and stop callbacks
 * capture their clocks on the calling thread. They then pass through a named IO task onto the
 * session executor, where all dialog state is read and written. On Android R and above, resumed
 * activities also attach the keyboard detector so keyboard time can be included. Every stop clears
 * the state, whether or not data was reported.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionManager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.model.v3Session.V3SessionEvents
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogEventHandler(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationDetector,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations
) : RatingDialogEventListener {

    private var dialogStartMicros: Long? = null
    private var dialogEndMicros: Long? = null
    private var endTimeStampMicros: Long? = null

    override fun onActivityResumed(activity: Activity) {
        sessionExecutor.execute {
            if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                keyboardDurationDetector.attachToActivity(activity)
            }
        }
    }

    override fun onDialogActivityStarted(className: String?) {
        // The monotonic clock serves the duration and the wall clock serves the reported
        // timestamp. Both are read before the hop, so queueing delay does not skew them.
        val elapsedMicros = System.nanoTime() / 1000
        val timestampMicros = System.currentTimeMillis() * 1000

        className?.trim()?.let {
            if (it == "PlayCoreDialogWrapperActivity") {
                PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
                    sessionExecutor.execute {
                        dialogStartMicros = elapsedMicros
                        endTimeStampMicros = timestampMicros
                    }
                }
            }
        }
    }

    override fun onDialogActivityStopped(className: String?) {
        val elapsedMicros = System.nanoTime() / 1000

        className?.trim()?.let {
            if (it == "PlayCoreDialogWrapperActivity") {
                PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
                    sessionExecutor.execute {
                        dialogEndMicros = elapsedMicros

                        if (sessionConfigurations.isV3Enabled() &&
                            ratingDialogDetectionConfigs.isEnabled() &&
                            ratingDialogDetectionConfigs.isRatingDialogDetectionEnabled()
                        ) {
                            reportRatingDialogData()
                        }
                        // Clearing runs even when reporting is disabled, so a stop never leaves
                        // stale times for the next dialog.
                        clearState()
                    }
                }
            }
        }
    }

    private fun reportRatingDialogData() {
        val timestamp = endTimeStampMicros ?: 0L
        // Example: a start of 2,000,000 and an end of 5,500,000 give a duration of 3,500,000.
        // Missing values count as zero here but then fail the checks below.
        val duration = (dialogEndMicros ?: 0L) - (dialogStartMicros ?: 0L)

        if (sessionDataProvider.isSessionTrackingEnabled() &&
            dialogStartMicros != null && dialogStartMicros!! > 0 &&
            dialogEndMicros != null && dialogEndMicros!! > 0 &&
            endTimeStampMicros != null && endTimeStampMicros!! > 0 &&
            (dialogEndMicros ?: 0L) > (dialogStartMicros ?: 0L)
        ) {
            // Below Android R no keyboard detector is attached, so 0 is passed, and the mapper
            // still writes it as kdmus.
            val keyboardDuration = if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                keyboardDurationDetector.getKeyboardDuration()
            } else {
                0L
            }
            val ratingData = RatingDialogData(
                endTimeStampMicros = timestamp,
                dialogDurationMicros = duration,
                keyboardDurationMicros = keyboardDuration
            )
            SessionManager.emit(V3SessionEvents.RatingDialogDataEvent(ratingData), true)
        }
    }

    private fun clearState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            // Detaches the keyboard listener and zeroes its total, so the next dialog counts from
            // nothing.
            keyboardDurationDetector.reset()
        }
        dialogStartMicros = null
        dialogEndMicros = null
        endTimeStampMicros = null
    }
}
