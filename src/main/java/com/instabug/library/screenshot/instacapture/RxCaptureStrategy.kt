/*
 * Captures synchronously by blocking on the first bitmap emitted by ActivityScreenshotCapturer,
 * with the ignored view ids excluded. It extends no CaptureStrategy, so it skips the
 * finishing-activity check and the recording stop.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.instacapture.screenshot.ActivityScreenshotCapturer
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.util.InstabugSDKLogger

internal object RxCaptureStrategy : ScreenshotCapturer {
    override fun capture(activity: Activity, callback: ScreenshotCaptor.CapturingCallback) {

        // Any exception goes to onCapturingFailure, and getOrNull then yields null, so success is
        // never reported as well. A null observable also yields null, and then neither callback
        // fires.
        runCatching {
            ActivityScreenshotCapturer.capture(
                activity,
                CoreServiceLocator.getIgnoredViewsIds()
            )
                ?.blockingFirst()
        }.onFailure {
            InstabugSDKLogger.v(
                "IBG-Core",
                "something went wrong while capturing screenshot using rxjava"
            )
            callback.onCapturingFailure(it)
        }.getOrNull()?.let {
            // as we are getting the screenshot from the rx, so in case of failure
            // we can't read any bitmap
            callback.onCapturingSuccess(it)
        }
    }
}
