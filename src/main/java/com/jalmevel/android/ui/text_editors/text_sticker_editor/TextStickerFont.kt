/*
 * Pairs a font's thumbnail drawable and name with an optional typeface; the font picker compares
 * fonts by name.
 */
package com.jalmevel.android.ui.text_editors.text_sticker_editor

import android.graphics.Typeface
import com.jalmevel.android.R

data class TextStickerFont(
    val fontIcon: Int = R.drawable.ic_text_sticker_font_stylus,
    val fontName: String = "Typed",
    val fontTypeface: Typeface? = null
)
