/*
 * Provides two View helpers: one pads chosen sides by system bar and keyboard insets, and the
 * other picks a background color from the Instabug theme.
 */
package com.instabug.featuresrequest.utils

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.instabug.featuresrequest.R
import com.instabug.library.InstabugColorTheme
import com.instabug.library.core.InstabugCore

internal fun View.applyInsetsPadding(
    left: Boolean,
    top: Boolean,
    right: Boolean,
    bottom: Boolean
) {
    // Padding is captured once, so each insets pass adds to the original value instead of piling
    // up; for example, initial top 8 with a 24 status bar gives 32 on every pass.
    val initialPaddingLeft = paddingLeft
    val initialPaddingTop = paddingTop
    val initialPaddingRight = paddingRight
    val initialPaddingBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updatePadding(
            left = initialPaddingLeft + if (left) systemBars.left else 0,
            top = initialPaddingTop + if (top) systemBars.top else 0,
            right = initialPaddingRight + if (right) systemBars.right else 0,
            bottom = initialPaddingBottom + if (bottom) systemBars.bottom else 0
        )
        // Insets are returned unconsumed so child views still receive them.
        insets
    }
}

fun View.setThemeBackground(theme: InstabugColorTheme?) {
    // Only the light theme uses the primary color; null and any other theme get the dark toolbar
    // color.
    when (theme) {
        InstabugColorTheme.InstabugColorThemeLight -> setBackgroundColor(InstabugCore.getPrimaryColor())
        else -> setBackgroundColor(ContextCompat.getColor(context, R.color.ib_fr_toolbar_dark_color))
    }
}
