/*
 * Declares the commands the themes screen logic can send to its view. They cover updating the
 * title, tag list, paged theme list and progress indicator, starting product, card-picker or
 * plain-product flows, returning a chosen theme, and closing. Because the class is sealed, a
 * `when` over these cases can be exhaustive.
 */
package com.jalmevel.android.ui.themes

import androidx.paging.PagingData
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import kotlinx.coroutines.flow.Flow

sealed class ThemesViewAction {
    data class SetTexts(
        val title: String? = null
    ) : ThemesViewAction()

    data class SetTags(
        val tags: List<ContentTagUi> = emptyList()
    ) : ThemesViewAction()

    /**
     * The themes arrive as a Flow of paging data, not a list, so the receiver must collect it to
     * load pages.
     */
    data class SetThemes(
        val themes: Flow<PagingData<ThemeItemUi>>
    ) : ThemesViewAction()

    data class ShowProgress(
        val show: Boolean = true
    ) : ThemesViewAction()

    data class StartProductWithTheme(
        val contentTag: ContentTagUi?,
        val productType: Consumable
    ) : ThemesViewAction()

    data class StartProductFlow(
        val productHandle: String,
        val productGroupHandle: String,
        val theme: ThemeItemUi,
        val gcPackOption: String = "",
        val contentTags: List<ContentTagUi>? = null
    ) : ThemesViewAction()

    /**
     * themesScreenParams has no default, so callers must pass it explicitly even when it is null.
     */
    data class StartCardSelector(
        val themeInfo: ThemeInfoOptionsUi,
        val contentTagsList: List<ContentTagUi>? = null,
        val themesScreenParams: ThemesScreenParams?,
        val pickerDestination: CardPickerDestination,
    ) : ThemesViewAction()

    data class StartPlainProduct(
        val productType: Consumable
    ) : ThemesViewAction()

    data class ReturnSelection(
        val theme: ThemeItemUi
    ) : ThemesViewAction()

    /**
     * CloseScreen carries no data, so it is a single shared object rather than a data class.
     */
    object CloseScreen : ThemesViewAction()
}
