/*
 * Two-mode mapping step for the screenshot pipeline, chosen by classId. Mode 0 hides ignored views
 * and pairs the bitmap with their saved visibilities. Any other mode looks for a surface view in
 * the activity and tries to capture it with the bitmap and the scheduler held in value.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import com.instabug.library.diagnostics.IBGDiagnostics
import io.reactivexport.Scheduler
import io.reactivexport.functions.n
import io.reactivexport.r

// Rx function whose behaviour is selected by classId
internal class PixelCopyCaptureLambda2(
    private val value: Any?,
    private val classId: Int,
    private val activity: Activity?
) : n<Any, Any> {
    override fun apply(inputBitmap: Any): Any {
        return when (classId) {
            0 -> {
                val ignoredViewsIds = value as IntArray?
                val bitmap = inputBitmap as Bitmap
                try {
                    Pair(bitmap, PixelCopyCapture.hideIgnoredViews(activity, ignoredViewsIds))
                } catch (oom: OutOfMemoryError) {
                    IBGDiagnostics.reportNonFatal(
                        oom,
                        if (oom.message != null) "Something went wrong while hide Ignored Views " else ""
                    )
                    // Failures are reported as non-fatal and the bitmap is paired with an empty
                    // map instead, so the pipeline continues rather than failing at this step.
                    Pair(bitmap, HashMap<View, Int>())
                } catch (e: Exception) {
                    IBGDiagnostics.reportNonFatal(
                        e,
                        if (e.message != null) "Something went wrong while hide Ignored Views " else ""
                    )
                    Pair(bitmap, HashMap<View, Int>())
                }
            }

            else -> {
                val bitmap = inputBitmap as Bitmap
                val scheduler = value as Scheduler
                // The surface view capture result is returned as soon as it is non-null. With no
                // surface view, or a null capture, the unchanged bitmap goes to r.a.
                PixelCopyHelper.findSurfaceView(activity!!.window.decorView)?.let { surfaceView ->
                    PixelCopyHelper.captureSurfaceView(surfaceView, bitmap, scheduler)?.let { return it }
                }

                r.a(bitmap)
            }
        }
    }
}
