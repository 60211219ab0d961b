/*
 * Assisted factory that lets injection build ThemePickerViewModel with the host's nullable screen
 * params supplied at runtime.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel

import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ThemePickerViewModelFactory {
    fun create(screenParams: CardSelectorScreenParams?): ThemePickerViewModel
}
