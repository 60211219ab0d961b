/*
 * Runs one screenshot request against an activity and delivers a masked bitmap or a failure to the
 * listener. start() resolves the activity and aborts on a null activity or low memory. Otherwise
 * it starts view-hierarchy extraction, which yields a future of rects to black out, and then
 * starts the capture. MaskingCallback waits for those rects, paints them over the captured bitmap
 * and only then forwards the result.
 */
package com.instabug.library.screenshot.instacapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.Toast
import com.instabug.library.R
import com.instabug.library.core.InstabugCore
import com.instabug.library.instacapture.ActivityReferenceManager
import com.instabug.library.internal.utils.memory.LowMemoryException
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.LocaleUtils
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.memory.MemoryUtils
import java.util.concurrent.Future

/**
 * default screenshot request handler
 */
internal class CaptureRequestHandler(
    override val listener: ScreenshotCaptor.CapturingCallback,
    override val activity: ActivityReferenceManager,
    private val capturingStrategy: ScreenshotCapturer,
    private val hierarchyExtractor: ViewHierarchyExtractor
) : ScreenshotRequest {

    /**
     * collect the masks rects and apply each of them on the provided bitmap
     *
     * @param bitmap the provided bitmap
     * @return bitmap if successfully masked and throw exception if failed to mask
     */
    private fun applyMasks(bitmap: Bitmap, masks: List<Rect>): Bitmap {
        // Canvas draws straight into the given bitmap, so it is changed in place and the same
        // instance is returned; an immutable bitmap makes this throw, which MaskingCallback
        // catches.
        val canvas = Canvas(bitmap)
        // A default Paint fills with opaque black, so each rect fully hides its area.
        val paint = Paint()
        masks.forEach { rect ->
            canvas.drawRect(rect, paint)
        }

        return bitmap
    }

    override fun start() {
        val activity = activity.validatedActivity
        if (activity == null) {
            listener.onCapturingFailure(ScreenshotCaptureException("Can't capture screenshot due to null activity"))
            return
        }

        val listener = listener
        // On low memory the listener gets a failure and a toast is shown. The method returns
        // before extraction begins, so no background work is left running.
        if (MemoryUtils.isLowMemory(activity)) {
            InstabugSDKLogger.e(
                "IBG-Core",
                "Couldn't take initial screenshot due to low memory"
            )
            listener.onCapturingFailure(LowMemoryException("Your activity is currently in low memory"))

            Toast.makeText(
                activity,
                LocaleUtils.getLocaleStringResource(
                    InstabugCore.getLocale(activity),
                    R.string.instabug_str_capturing_screenshot_error,
                    activity
                ),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        InstabugSDKLogger.d("IBG-Core", "start capture screenshot")

        // Extraction is submitted before capture so both run at once; the future is only read when
        // the capture succeeds.
        val future = hierarchyExtractor.extractHierarchy(activity)
        capturingStrategy.capture(
            activity,
            MaskingCallback(
                this,
                future
            )
        )
    }

    internal class MaskingCallback(
        private val request: CaptureRequestHandler,
        private val maskingRects: Future<List<Rect>>
    ) : ScreenshotCaptor.CapturingCallback {
        private val delegate = request.listener

        override fun onCapturingSuccess(bitmap: Bitmap) {
            runCatching {
                // get() blocks this callback's thread until extraction finishes; an extraction
                // error surfaces here and goes to onFailure.
                request.applyMasks(bitmap, maskingRects.get())
            }.onSuccess {
                delegate.onCapturingSuccess(it)
            }.onFailure {
                // Wrapping the error in MaskingException means the listener never receives an
                // unmasked bitmap.
                InstabugSDKLogger.w("IBG-Core", "couldn't mask bitmap".constructErrorMessage(it))

                // propagate the Capturing Callback
                delegate.onCapturingFailure(MaskingException("Couldn't mask screenshot", it))
            }
        }

        /**
         * Capture failures reach the listener unchanged, and no masking is attempted.
         */
        override fun onCapturingFailure(throwable: Throwable) {
            // propagate the capturing callback
            delegate.onCapturingFailure(throwable)
        }
    }
}
