/*
 * Applies colors, typefaces and text styles from an IBGTheme to Android views. Every function
 * ignores a null view, and a null theme skips all theme-derived changes. A transparent color
 * counts as unset, so the view keeps its current color. The plain text-view functions share one
 * helper that takes a font, a color and a style. Call-to-action buttons take their text color from
 * SettingsManager's primary color instead of from the theme.
 */
package com.instabug.library.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import com.instabug.library.BuildFieldsProvider
import com.instabug.library.model.IBGTheme
import com.instabug.library.settings.SettingsManager

object ThemeApplier {
    /**
     * Transparent acts as the unset marker, so a theme cannot force a fully transparent text or
     * background color through these functions.
     */
    const val DEFAULT_COLOR = Color.TRANSPARENT

    @JvmStatic
    fun applyEditTextStyle(editText: EditText?, theme: IBGTheme?) {
        if (editText == null) return

        theme?.let {
            // A null theme font keeps the current typeface but still applies the theme's style.
            editText.setTypeface(it.primaryTextFont ?: editText.typeface, it.primaryTextStyle)

            if (it.secondaryTextColor != DEFAULT_COLOR) {
                editText.setHintTextColor(it.secondaryTextColor)
                // The hint color also tints the field's background drawable; SRC_IN keeps the
                // drawable's shape and replaces its color.
                editText.background.setColorFilter(
                    PorterDuffColorFilter(
                        it.secondaryTextColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }

            if (it.primaryTextColor != DEFAULT_COLOR) {
                editText.setTextColor(it.primaryTextColor)
            }
        }
    }

    @JvmStatic
    fun applyCtaStyle(button: Button?, theme: IBGTheme?) {
        button?.let {
            // A primary color of -1 is skipped, leaving the button's text color unchanged; this
            // step runs even when theme is null.
            val colorPrimary = SettingsManager.getInstance().primaryColor.takeIf { color -> color != -1 }
            colorPrimary?.run(it::setTextColor)
            theme?.let { t ->
                t.ctaTextFont?.let { font ->
                    button.setTypeface(font, t.ctaTextStyle)
                } ?: button.setTypeface(button.typeface, t.ctaTextStyle)
            }
        }
    }

    @JvmStatic
    fun applyPrimaryTextStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let {
            applyStyle(textView, it.primaryTextFont, it.primaryTextColor, it.primaryTextStyle)
        }
    }

    @JvmStatic
    fun applySecondaryTextStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let {
            applyStyle(textView, it.secondaryTextFont, it.secondaryTextColor, it.secondaryTextStyle)
        }
    }

    @JvmStatic
    fun applyTitleStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let {
            // Titles reuse the primary font and style but take the separate title color.
            applyStyle(textView, it.primaryTextFont, it.titleTextColor, it.primaryTextStyle)
        }
    }

    /**
     * A null typeface falls back to the view's current typeface, so the style is applied either
     * way; the color is set only when it is not transparent.
     */
    private fun applyStyle(view: TextView?, typeface: Typeface?, @ColorInt color: Int, style: Int) {
        view?.let {
            typeface?.let { textFont ->
                view.setTypeface(textFont, style)
            } ?: view.setTypeface(view.typeface, style)

            if (color != DEFAULT_COLOR) {
                view.setTextColor(color)
            }
        }
    }

    @JvmStatic
    fun setScreenBackground(view: View?, theme: IBGTheme?) {
        if (view == null) return
        // Only a non-transparent theme background color is set; otherwise the view keeps its
        // existing background.
        theme?.backgroundColor?.takeIf { it != DEFAULT_COLOR }?.run(view::setBackgroundColor)
    }

    @JvmStatic
    @SuppressLint("NewApi")
    fun setViewBackground(view: View?, drawable: Drawable?) {
        if (view == null || drawable == null) return
        // API 16 (Jelly Bean) introduced View.setBackground
        if (BuildFieldsProvider.provideBuildVersion() >= 16)
            view.background = drawable
        else
        @Suppress("DEPRECATION")
            view.setBackgroundDrawable(drawable)
    }
}
