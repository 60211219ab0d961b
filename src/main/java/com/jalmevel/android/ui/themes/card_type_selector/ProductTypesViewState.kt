/*
 * Screen state for the card-type selector, with one case, Content: an optional theme plus products
 * that default to empty.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi

sealed class ProductTypesViewState {
    data class Content(val theme: ThemeItemUi?, val products: List<ThemeProductUi> = emptyList()) : ProductTypesViewState()
}
