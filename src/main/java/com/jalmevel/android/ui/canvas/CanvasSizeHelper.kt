/*
 * Maps a numeric canvas size to a product code string.
 */
package com.jalmevel.android.ui.canvas

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters=0)
object CanvasSizeHelper {

    @JvmStatic
    fun getProductFromSize(size: Int): String {
        // Only 7 and 8 get their own codes; 6 and any other size, including 0 or negatives, fall
        // back to "CV".
        return when (size) {
            6 -> "CV"
            7 -> "CV_8X6"
            8 -> "CV_16X12"
            else -> "CV"
        }
    }
}
