/*
 * Models the text editor's UI state as two immutable variants, one saying which option panels are
 * shown and one carrying the colours, fonts and alignment to fill them; being sealed, a `when`
 * over it can be exhaustive without an else branch.
 */
package com.jalmevel.android.ui.text_editors.text_editor

import android.text.Layout
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.ui.text_editors.text_editor.adapters.EditorColor

sealed class TextEditorUiState {
    /**
     * Every flag defaults to false, so a default instance hides all panels.
     */
    data class TextEditorViewState(
        val shouldShowList: Boolean = false,
        val showAlignment: Boolean = false,
        val showTextColor: Boolean = false,
        val showTextBackgroundColor: Boolean = false,
        val showFonts: Boolean = false
    ) : TextEditorUiState()

    /**
     * Text colours are `EditorColor` but background colours are plain strings.
     */
    data class TextEditorViewStateData(
        val shouldInitialiseAdapter: Boolean = true,
        val shouldShowList: Boolean = false,
        val textColorsData: List<EditorColor> = emptyList(),
        val textBackgroundColorsData: List<String> = emptyList(),
        val fontsData: List<HandwritingStyle> = emptyList(),
        val currentAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    ) : TextEditorUiState()
}
