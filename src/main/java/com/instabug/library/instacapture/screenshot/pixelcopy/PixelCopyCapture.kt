/*
 * Builds the screenshot pipeline for an activity. A bitmap is created, views listed as ignored are
 * hidden and their old visibilities are recorded, and root views are drawn. The activity content
 * is then produced from the bitmap and the hidden-view map. When surface view capture is enabled
 * in settings, an extra stage that also captures surface views is appended.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.instabug.library.settings.SettingsManager
import io.reactivexport.Observable
import io.reactivexport.android.schedulers.AndroidSchedulers
import io.reactivexport.functions.n
import io.reactivexport.r
import io.reactivexport.schedulers.Schedulers
import io.reactivexport.u
import io.reactivexport.v

internal object PixelCopyCapture {

    // Hides the views with the given ids and returns their previous visibilities
    fun hideIgnoredViews(
        activity: Activity?,
        ignoredViewsIds: IntArray?
    ): HashMap<View, Int> {
        // Views are set to GONE and keyed to their previous visibility so they can be restored
        // after the copy. A null activity, null ids or ids not found in the layout leave the map
        // empty.
        val ignoredVisibilities = HashMap<View, Int>()
        activity?.let { activityContext ->
            ignoredViewsIds?.forEach { viewId ->
                val view = activityContext.findViewById<View>(viewId)
                if (view != null) {
                    val viewVisibility = view.visibility
                    ignoredVisibilities[view] = viewVisibility
                    view.visibility = View.GONE
                }
            }
        }

        return ignoredVisibilities
    }

    fun captureActivityObservable(
        activity: Activity?,
        ignoredViewsIds: IntArray?
    ): Observable<Bitmap> {
        var pixelCopyObservable =
            r.a(u<Bitmap> { emitter -> emitter.onSuccess(PixelCopyHelper.createBitmap(activity)) })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .c(PixelCopyCaptureLambda2(ignoredViewsIds, 0, activity))
                .a(AndroidSchedulers.mainThread())
                .a(PixelCopyHelper::drawRootViewsOnCanvas)
                .a(Schedulers.io())
                .a(PixelCopyCaptureLambda4(activity, 0) as n<Any, v<Bitmap>>)

        // The setting is read when the pipeline is built, so a later change only affects pipelines
        // built afterwards.
        if (SettingsManager.getInstance().shouldCaptureSurfaceView()) {
            pixelCopyObservable = pixelCopyObservable
                .a(AndroidSchedulers.mainThread())
                .a(PixelCopyHelper.createActivityCapture(activity, Schedulers.io()))
        }

        return pixelCopyObservable.c()
    }
}
