/*
 * Carries every input for the card selector screen in one Serializable value. All fields have
 * defaults, so callers pass only what their picker variant needs. Java serialization succeeds only
 * if each non-null field's type is Serializable too.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host

import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import java.io.Serializable

/**
 * selectedProductHandle is a var and can be changed after construction. The two lists default to
 * empty but still accept null, so readers must handle both.
 */
data class CardSelectorScreenParams(
    val themeInfoOptions: ThemeInfoOptionsUi? = null,
    val themesScreenParams: ThemesScreenParams? = null,
    val selectedGift: GiftUi? = null,
    var selectedProductHandle: String? = null,
    val contentTagsList: List<ContentTagUi>? = emptyList(),
    val addresses: List<String>? = emptyList(),
    val pickerDestination: CardPickerDestination = CardPickerDestination.CARD_PICKER_V1
) : Serializable
