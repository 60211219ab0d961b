// Stands in for the Instabug SDK internal com.instabug.apm.util.DisplaySizeUtils (com.instabug.library:instabug-apm,
// not served): how much of the screen a view of the given size covers, in percent of the display area.
package com.instabug.apm.util

import android.util.DisplayMetrics

object DisplaySizeUtils {
    @JvmStatic
    fun calculateSize(width: Double, height: Double, displayMetrics: DisplayMetrics): Double {
        val screenArea = displayMetrics.widthPixels.toDouble() * displayMetrics.heightPixels.toDouble()
        if (screenArea <= 0.0) return 0.0
        return width * height * 100.0 / screenArea
    }
}
