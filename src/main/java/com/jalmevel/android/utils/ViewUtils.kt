/*
 * View helpers: dp-to-pixel conversion from the system display density, visibility toggles driven
 * by a flag, and rotation of a bitmap into a new bitmap.
 */
package com.jalmevel.android.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.TextView

/**
 * The product is truncated toward zero, so 10 dp at density 2.625 gives 26.25 and returns 26.
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.gone(hide: Boolean = true) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

fun View.invisible(hide: Boolean = true) {
    visibility = if (hide) View.INVISIBLE else View.VISIBLE
}

/**
 * The view is shown only when show is true and the text holds at least one non-whitespace
 * character; in every other case it is gone.
 */
fun TextView.visibleIfNotBlank(show: Boolean = true) {
    visibility = if (show) {
        if (!text.isBlank()) View.VISIBLE else View.GONE
    } else View.GONE
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    val width: Int = this.width
    val height: Int = this.height
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
