/*
 * Content is the only ViewState the picker renders, holding the theme, its products and optional
 * gift details.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

sealed class CardTypePickerViewState : ViewState {

    /**
     * products defaults to empty and the gift strings to null, but hasGift has no default and must
     * be passed.
     */
    data class Content(
            val theme: ThemeItemUi?,
            val products: List<ThemeProductUi> = emptyList(),
            val hasGift: Boolean,
            val giftImageUrl: String? = null,
            val giftName: String? = null
    ) : CardTypePickerViewState()
}
