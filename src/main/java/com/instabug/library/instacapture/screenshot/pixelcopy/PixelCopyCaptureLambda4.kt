/*
 * Mapping step whose input and value types depend on classId. Mode 0 builds the activity content
 * from a bitmap and a hidden-view map, and mode 1 draws a root view onto a canvas. Modes 2 and
 * higher apply the function stored in value.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Pair
import android.view.View
import com.instabug.library.instacapture.screenshot.RootViewInfo
import io.reactivexport.functions.n
import io.reactivexport.r
import io.reactivexport.v

// Rx function whose behaviour is selected by classId
internal class PixelCopyCaptureLambda4(
    private val value: Any?,
    private val classId: Int
) : n<Any, Any> {
    override fun apply(inputHideIgnoredViews: Any): Any {
        return when (classId) {
            0 -> {
                val pair = inputHideIgnoredViews as Pair<Bitmap, HashMap<View, Int>>
                r.a(
                    PixelCopyHelper.createActivityContent(
                        value as Activity?,
                        pair.first,
                        pair.second
                    )
                )
            }

            1 -> {
                val pair = inputHideIgnoredViews as Pair<Canvas, HashMap<View, Int>>
                // Ignored views are made INVISIBLE here so they are left out of the drawn root
                // view, and the same pair is passed on.
                pair.second.keys.forEach { it.visibility = View.INVISIBLE }
                (value as RootViewInfo).view.draw(pair.first)
                pair
            }

            2 -> {
                val func = value as (Any) -> v<*>
                func(inputHideIgnoredViews)
            }

            else -> {
                val func = value as (Any) -> Bitmap
                func(inputHideIgnoredViews)
            }
        }
    }
}
