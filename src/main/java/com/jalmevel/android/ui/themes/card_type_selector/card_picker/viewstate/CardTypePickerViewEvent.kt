/*
 * Picker ViewEvent types; ShowProgress's show flag is true when omitted.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class CardTypePickerViewEvent : ViewEvent {
    data class ShowProgress(val show: Boolean = true) : CardTypePickerViewEvent()
}
