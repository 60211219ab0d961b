/*
 * Defines the ViewAction inputs the card type picker accepts: a tap on one product card type, or a
 * back press.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

sealed class CardTypePickerViewAction : ViewAction {

    data class OnCardTypeTap(val cardType: ThemeProductUi) : CardTypePickerViewAction()

    object OnBackPressed : CardTypePickerViewAction()
}
