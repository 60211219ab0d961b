/*
 * Pads a view by window insets on the chosen sides while keeping the padding it had when the call
 * was made. The first overload supplies a mask of IME, system bars and display cutout, then hands
 * off to the second. The second overload records the base padding once and installs an insets
 * listener that rebuilds padding on every dispatch.
 */
package com.instabug.chat.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

private val insetTypes = WindowInsetsCompat.Type.ime() or
        WindowInsetsCompat.Type.systemBars() or
        WindowInsetsCompat.Type.displayCutout()

@JvmOverloads
fun View.applyInsetsPadding(
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean,
    listener: ((Insets) -> Unit)? = null,
) {
    applyInsetsPadding(applyLeft, applyTop, applyRight, applyBottom, insetType = insetTypes, listener = listener)
}

/**
 * Keeps the view's initial padding and adds the window insets of [insetType] on the chosen sides.
 */
@JvmOverloads
fun View.applyInsetsPadding(
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean,
    insetType: Int,
    listener: ((Insets) -> Unit)? = null,
) {
    // Padding is read only once, so each later dispatch adds insets to this base instead of
    // stacking. Calling again on the same view would read values that already include insets.
    val leftPadding = paddingLeft
    val topPadding = paddingTop
    val rightPadding = paddingRight
    val bottomPadding = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val windowInsets = insets.getInsets(insetType)

        view.setPadding(
            leftPadding.addInsetPadding(applyLeft, windowInsets.left),
            topPadding.addInsetPadding(applyTop, windowInsets.top),
            rightPadding.addInsetPadding(applyRight, windowInsets.right),
            bottomPadding.addInsetPadding(applyBottom, windowInsets.bottom)
        )

        listener?.invoke(windowInsets)
        // Returning CONSUMED keeps these insets from being dispatched further down to child views.
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * Negative insets count as zero: a base of 8 with an inset of 24 gives 32, and with an inset of -5
 * it stays 8.
 */
private fun Int.addInsetPadding(applyInsets: Boolean, additionalPadding: Int) =
    plus(if (applyInsets) additionalPadding.coerceAtLeast(0) else 0)
