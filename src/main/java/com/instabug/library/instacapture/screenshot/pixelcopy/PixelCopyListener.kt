/*
 * Handles the result of a PixelCopy request for one bitmap. On success it optionally draws dialogs
 * into the bitmap, posts restoration of the hidden views to the main thread and emits the bitmap.
 * On failure it recycles the bitmap, logs the result code and emits an error, then posts the same
 * restoration.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.View
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import io.reactivexport.s

internal class PixelCopyListener(
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val emitter: s,
    private val hiddenViews: HashMap<View, Int>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        if (result == PixelCopy.SUCCESS) {
            if (SettingsManager.getInstance().shouldCaptureDialog) {
                PixelCopyDialogs.captureDialogs(activity, bitmap)
            }

            PoolProvider.postMainThreadTask {
                restoreIgnoredViews(hiddenViews)
            }

            // Restoration is only posted, so the bitmap may be emitted before the views are
            // visible again.
            emitter.onSuccess(bitmap)
        } else {
            // then clear do not longer need the bitmap
            bitmap.recycle()

            // then publish error
            val errorMessage =
                "Something went wrong while capturing screenshot using PixelCopy.request resultCode: $result"
            InstabugSDKLogger.e("IBG-Core", errorMessage)
            emitter.onError(Exception(errorMessage))

            PoolProvider.postMainThreadTask {
                restoreIgnoredViews(hiddenViews)
            }
        }
    }
}
