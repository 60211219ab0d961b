/*
 * Models the Christmas list screen's states: the address list and its selection, the relationship
 * categories, and the main call-to-action button's label and enabled flag.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi

sealed class ChristmasListViewState : ViewState {
    /**
     * By default each instance gets its own new mutable set, so the selection can change without
     * copying the state.
     */
    data class Addresses(
        val addresses: List<AddressUi>,
        val showRelationships: Boolean,
        val selectedAddresses: MutableSet<String> = mutableSetOf(),
    ) : ChristmasListViewState()

    data class Categories(
        val relationshipCategoriesData: List<RelationshipCategoryUiData>
    ) : ChristmasListViewState()

    data class MainCta(val text: String, val shouldEnable: Boolean) : ChristmasListViewState()
}
