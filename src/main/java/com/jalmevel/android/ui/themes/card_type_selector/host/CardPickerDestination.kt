/*
 * Lists the card picker variants a selector screen can be opened with, plus two shorthand checks.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host

enum class CardPickerDestination {
    CARD_PICKER_V1,
    CARD_PICKER_V2,
    CARD_PICKER_MULTI_SEND,
    CARD_PICKER_CARD_PACK,
    ;

    fun isCardPack() = this == CARD_PICKER_CARD_PACK
    fun isMultiSend() = this == CARD_PICKER_MULTI_SEND
}
