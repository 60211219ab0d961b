/*
 * Immutable value for one color swatch row, including its selected state.
 */
package com.jalmevel.android.ui.text_editors.text_editor.adapters

data class EditorColor(
    val colorHex: String? = "",
    val patternId: Int = -1,
    val empty: Boolean = false,
    val isSelected: Boolean = false
)
