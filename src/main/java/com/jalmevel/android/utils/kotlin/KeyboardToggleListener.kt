package com.jalmevel.android.utils.kotlin

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import kotlin.math.roundToInt

class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // With a null root the callback never fires.
        root?.let { view ->
            val visibleHeight = view.rootView.height - view.height
            // A gap above 200dp between the root view and this view counts as an open keyboard. At
            // density 2 that is 400px.
            val hasKeyboard = visibleHeight > view.dpToPx(200f)
            // This runs on every layout pass, so the same state can be reported again.
            onKeyboardToggleAction.invoke(hasKeyboard)
        }
    }
}

/**
 * Extension for View to convert to pixels(px) from Density-independent Pixel dimensions(dp).
 * @param dp the value in dp.
 * @return the number of pixel count based on dp.
 */
fun View.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).roundToInt()
}
