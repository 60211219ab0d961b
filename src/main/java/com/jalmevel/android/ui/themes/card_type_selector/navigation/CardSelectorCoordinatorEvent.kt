/*
 * Declares the four navigation requests the card type selector can send as CoordinatorEvent
 * values; because the base class is sealed, a when over them can be exhaustive.
 */
package com.jalmevel.android.ui.themes.card_type_selector.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.themes.ThemesScreenParams

sealed class CardSelectorCoordinatorEvent : CoordinatorEvent {

    /**
     * The data class's equality and hashCode include the callback lambda, which receives the
     * picked ThemeItemUi.
     */
    data class StartFullscreenThemesPicker(
        val screenParams: ThemesScreenParams,
        val callback: (ThemeItemUi) -> Unit
    ) : CardSelectorCoordinatorEvent()

    data class StartGiftThemePicker(val selectedProduct: String) : CardSelectorCoordinatorEvent()

    /**
     * Only the two handles are required; the other fields default to an empty string, null or an
     * empty list, so callers can leave out what they lack.
     */
    data class StartProductFlow(
        val productHandle: String,
        val productGroupHandle: String,
        val gcPackOptionUuid: String = "",
        val theme: ThemeItemUi? = null,
        val themeParams: ThemesScreenParams? = null,
        val contentTags: List<ContentTagUi>? = null,
        val gift: GiftUi? = null,
        val addresses: List<String> = emptyList()
    ) : CardSelectorCoordinatorEvent()

    data class StartPlainProduct(val productType: Consumable) : CardSelectorCoordinatorEvent()
}
