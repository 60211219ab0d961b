/*
 * Screen state of the theme picker: a single variant holding the list of blocks to render.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.viewstate.ViewState

sealed class ThemePickerViewState : ViewState {
    class UiBlocks(
        val blocks: List<BlockUi>
    ) : ThemePickerViewState()
}
