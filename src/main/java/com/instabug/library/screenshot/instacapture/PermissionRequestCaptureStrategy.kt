/*
 * Captures by launching the permission-request activity through RequestPermissionActivityLauncher.
 * The callback is passed along so that this flow delivers the resulting bitmap or failure.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.internal.video.RequestPermissionActivityLauncher
import com.instabug.library.screenshot.ScreenshotCaptor

internal object PermissionRequestCaptureStrategy : CaptureStrategy() {
    override fun performCapture(
        activity: Activity,
        callback: ScreenshotCaptor.CapturingCallback
    ) {
        RequestPermissionActivityLauncher.start(activity, false, true, callback)
    }
}
