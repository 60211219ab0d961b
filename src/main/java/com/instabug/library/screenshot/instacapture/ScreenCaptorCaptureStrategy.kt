/*
 * Delegates capture to the ScreenshotCaptorManager singleton and passes the callback straight
 * through. The base class has already done the finishing check and the recording stop.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.screenshot.ScreenshotCaptorManager

/**
 * perform capture using screenshot captor using media projection
 */
internal object ScreenCaptorCaptureStrategy : CaptureStrategy() {
    override fun performCapture(
        activity: Activity,
        callback: ScreenshotCaptor.CapturingCallback
    ) {
        // Use ScreenCaptor
        ScreenshotCaptorManager.getInstance().capture(callback)
    }
}
