/*
 * Lists the user inputs the theme picker view model handles: a theme tap with its theme, a tag
 * panel tap carrying its tag, and back.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

sealed class ThemePickerViewAction : ViewAction {
    data class OnThemeTap(val themeItem: ThemeItemUi) : ThemePickerViewAction()
    data class OnTagPanelTap(val contentTagUi: ContentTagUi) : ThemePickerViewAction()
    object OnBackPressed : ThemePickerViewAction()
}
