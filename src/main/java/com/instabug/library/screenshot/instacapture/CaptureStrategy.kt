/*
 * Base for the media-projection capturers and the selector between them. capture() skips finishing
 * activities, stops any ongoing screen recording, then hands off to the subclass's performCapture.
 * Exceptions thrown synchronously along that path go to the callback's onCapturingFailure.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus
import com.instabug.library.internal.video.ScreenRecordingServiceAction
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger

internal sealed class CaptureStrategy : ScreenshotCapturer {
    abstract fun performCapture(
        activity: Activity,
        callback: ScreenshotCaptor.CapturingCallback
    )

    override fun capture(activity: Activity, callback: ScreenshotCaptor.CapturingCallback) {
        InstabugSDKLogger.d(
            "IBG-Core",
            "start capture screenshot Using MediaProjection"
        )

        runCatching {
            // runCatching is inline, so this return exits capture() entirely and the callback
            // receives neither success nor failure.
            if (activity.isFinishing) {
                return
            }

            // An active screen recording is stopped through the event bus before the capture
            // starts.
            if (SettingsManager.getInstance().isScreenCurrentlyRecorded()) {
                // stop the ongoing screen recording before capturing
                AutoScreenRecordingEventBus.getInstance()
                    .post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP)
            }

            performCapture(activity, callback)
        }.onFailure {
            InstabugSDKLogger.v(
                "IBG-Core",
                "something went wrong while capturing screenshot Using MediaProjection"
            )
            callback.onCapturingFailure(it)
        }
    }

    companion object {
        /**
         * select the appropriate capture strategy based on [type] param and
         * if screenshot by media projection is enabled
         *
         * @return the strategy that will be used to capture the screenshot
         */
        fun select(type: Int): ScreenshotCapturer? {
            val isScreenshotByMediaProjectionEnabled =
                SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled

            // Returns null when the setting is off or the type is unknown; for example, type 2
            // gives null even with the setting on.
            if (!isScreenshotByMediaProjectionEnabled) return null

            return when (type) {
                PERMISSION_REQUEST -> PermissionRequestCaptureStrategy
                MEDIA_PROJECTION -> ScreenCaptorCaptureStrategy
                else -> null
            }
        }

        /**
         * Type 0 selects the permission-request strategy and type 1 selects the ScreenCaptor
         * strategy.
         */
        private const val PERMISSION_REQUEST = 0
        private const val MEDIA_PROJECTION = 1
    }
}
