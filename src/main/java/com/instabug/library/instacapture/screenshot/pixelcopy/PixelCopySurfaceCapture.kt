/*
 * Overlays the pixels of the first SurfaceView in an activity's view tree onto an already taken
 * screenshot. createActivityCapture searches the decor view; when no SurfaceView is found it emits
 * the screenshot unchanged. Otherwise captureSurfaceView allocates a bitmap the size of the
 * surface and records its screen position on processScheduler. createSurfaceCopy then has
 * PixelCopy fill that bitmap, and its listener completes the emitter with success or error. On
 * success drawCopiedSurface paints the copy into the screenshot bitmap itself.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.instabug.library.util.InstabugSDKLogger

import io.reactivexport.Scheduler
import io.reactivexport.functions.n
import io.reactivexport.r
import io.reactivexport.s

// Draws the activity's SurfaceView content, if there is one, over the full screenshot
internal fun createActivityCapture(
    activity: Activity,
    processScheduler: Scheduler
): n<Bitmap, r<Bitmap>> = n<Bitmap, r<Bitmap>> { fullScreenshot ->
    findSurfaceView(activity.window?.decorView)
        ?.let { surfaceView -> captureSurfaceView(surfaceView, fullScreenshot, processScheduler) }
        ?: r.a<Bitmap> { emitter -> emitter.onSuccess(fullScreenshot) }
}

/**
 * The copy bitmap takes the surface's width and height but the screenshot's pixel config, so the
 * two can be drawn together.
 */
internal fun captureSurfaceView(
    surfaceView: SurfaceView,
    fullScreenshot: Bitmap,
    processScheduler: Scheduler,
): r<Bitmap> = r.a<Pair<Bitmap, IntArray>> { emitter ->
    emitter.onSuccess(
        Bitmap.createBitmap(
            surfaceView.width,
            surfaceView.height,
            fullScreenshot.config
        ) to surfaceView.getViewLocationOnScreen()
    )
}.a(processScheduler)
    .a(n<Pair<Bitmap, IntArray>, r<Pair<Bitmap, IntArray>>> { pair -> createSurfaceCopy(pair, surfaceView) })
    .c(n<Pair<Bitmap, IntArray>, Bitmap> { pair ->
        drawCopiedSurface(pair, fullScreenshot)
        // drawCopiedSurface writes into fullScreenshot through a Canvas, so the result is the same
        // bitmap instance, now modified, not a new bitmap.
        fullScreenshot
    })
    // falls back to the plain screenshot when the surface can't be copied
    .b(fullScreenshot)

/**
 * The lambda never completes the emitter itself; the PixelCopy listener does that later on the
 * copy thread and passes the location through unchanged.
 */
internal fun createSurfaceCopy(
    pair: Pair<Bitmap, IntArray>,
    surfaceView: SurfaceView,
): r<Pair<Bitmap, IntArray>> = r.a<Pair<Bitmap, IntArray>> { emitter ->
    pair.first.let { captureResult ->
        requestPixelCopy(
            surfaceView,
            captureResult,
            createPixelCopyListener(
                emitter,
                captureResult,
                pair.second
            )
        )
    }
}

// Draws the copied surface onto the full screenshot at the surface's on-screen position
internal fun drawCopiedSurface(
    pair: Pair<Bitmap, IntArray>,
    fullScreenshot: Bitmap
) {
    pair.run {
        val (bitmap, location) = pair
        val paint = Paint().apply {
            // With DST_ATOP the output alpha follows the copied surface and opaque screenshot
            // pixels stay on top, so the surface only shows where the screenshot is transparent
            // inside the surface's rectangle.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        }
        // Draws at the surface's screen coordinates; a surface at (0, 240) lands 240 pixels down
        // in the screenshot.
        Canvas(fullScreenshot).drawBitmap(
            bitmap,
            location[0].toFloat(),
            location[1].toFloat(),
            paint
        )
    }
}

/**
 * The listener is invoked on the handler from PixelCopyThreads, not on the caller's thread.
 */
internal fun requestPixelCopy(
    surfaceView: SurfaceView,
    screenshot: Bitmap,
    listener: PixelCopy.OnPixelCopyFinishedListener
): Unit = PixelCopy.request(
    surfaceView,
    screenshot,
    listener,
    PixelCopyThreads.getHandler()
)

/**
 * Index 0 holds x and index 1 holds y, as getLocationOnScreen fills them.
 */
internal fun View.getViewLocationOnScreen(): IntArray = IntArray(2)
    .also { getLocationOnScreen(it) }

/**
 * Depth-first and in child order, so the first SurfaceView reached wins, and a null view or a tree
 * without one yields null.
 */
internal fun findSurfaceView(view: View?): SurfaceView? {
    return when (view) {
        is SurfaceView -> view
        is ViewGroup -> {
            for (i in 0 until view.childCount) {
                val surfaceView = findSurfaceView(view.getChildAt(i))
                if (surfaceView != null) {
                    return surfaceView
                }
            }
            null
        }
        else -> null
    }
}

internal fun createPixelCopyListener(
    emitter: s<Pair<Bitmap, IntArray>>,
    screenshot: Bitmap,
    surfaceLocation: IntArray
) = PixelCopy.OnPixelCopyFinishedListener { resultCode ->
    if (resultCode != PixelCopy.SUCCESS) {
        // The failed copy bitmap is recycled before the error is raised, so it must not be used
        // afterwards; on success it is handed on with its location.
        screenshot.recycle()
        "Error capturing SurfaceView via PixelCopy.request, resultCode: $resultCode".also { msg ->
            InstabugSDKLogger.e(
                "IBG-Core",
                msg
            )
            emitter.onError(Exception(msg))
        }
    } else emitter.onSuccess(screenshot to surfaceLocation)
}
