/*
 * One colour-picker entry: a hex colour, a pattern resource, or "none".
 */
package com.jalmevel.android.ui.text_editors.text_sticker_editor

data class BackgroundColor(
    val colorHex: String? = "",
    val patternId: Int = -1,
    val dropPointPatternId: Int = -1,
    val empty: Boolean = false
)
