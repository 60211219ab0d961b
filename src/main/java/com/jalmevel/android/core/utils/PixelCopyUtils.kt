/*
 * Captures the on-screen pixels of a view into a new bitmap through PixelCopy, either by callback
 * or as a suspending call. Both functions measure the view's rectangle in window coordinates and
 * start their own HandlerThread for each request, so PixelCopy delivers its result off the main
 * thread. The outcome is then posted back through view.post, so the caller receives it on the
 * view's thread. Each request owns its thread and ends it once the result has been posted.
 */
package com.jalmevel.android.core.utils

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import android.view.Window
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object PixelCopyUtils {

    fun getViewBitmap(view: View, window: Window, callback: (Bitmap?) -> Unit) {
        // A view with zero width or height makes createBitmap throw before any copy is requested.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // Create a rectangle for the view to be captured
        val locationInWindow = IntArray(2)
        view.getLocationInWindow(locationInWindow)
        val (x, y) = locationInWindow
        // Example: a 200 by 100 view at window position (10, 40) gives Rect(10, 40, 210, 140).
        val rect = Rect(x, y, x + view.width, y + view.height)

        // Create a new thread to handle the screenshot
        val handlerThread = HandlerThread("PixelCopyUtils")
        handlerThread.start()

        PixelCopy.request(window, rect, bitmap, { copyResult ->
            view.post {
                if (copyResult == PixelCopy.SUCCESS) {
                    callback(bitmap)
                } else {
                    callback(null)
                }
            }
            // view.post only queues the result, so quitSafely runs right after and the thread
            // stops without waiting for the callback itself.
            handlerThread.quitSafely()
        }, Handler(handlerThread.looper))
    }

    suspend fun getViewBitmapSuspend(view: View, window: Window): Bitmap =
        suspendCoroutine { continuation ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val locationInWindow = IntArray(2)
            view.getLocationInWindow(locationInWindow)
            val (x, y) = locationInWindow
            val rect = Rect(x, y, x + view.width, y + view.height)

            val handlerThread = HandlerThread("PixelCopyUtils")
            handlerThread.start()

            PixelCopy.request(window, rect, bitmap, { copyResult ->
                view.post {
                    if (copyResult == PixelCopy.SUCCESS) {
                        continuation.resume(bitmap)
                    } else {
                        continuation.resumeWithException(IllegalStateException("PixelCopy failed with result $copyResult"))
                    }
                }
                handlerThread.quitSafely()
            }, Handler(handlerThread.looper))
        }

}
