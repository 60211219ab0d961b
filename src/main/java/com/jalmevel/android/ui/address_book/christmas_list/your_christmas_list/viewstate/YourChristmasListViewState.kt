/*
 * Models a screen's possible states as one closed set of ViewState variants, each carrying only
 * the data one part of the screen needs: categories, addresses, selection changes, a title or a
 * call-to-action button.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class YourChristmasListViewState : ViewState {
    data class Categories(
        val relationshipCategoriesData: List<RelationshipCategoryUiData>
    ) : YourChristmasListViewState()

    /**
     * Callers may omit emptyMessage and supply only the addresses.
     */
    data class Addresses(
        val addresses: List<AddressUi>,
        val emptyMessage: String = ""
    ) : YourChristmasListViewState()

    /**
     * Selection changes carry uuids rather than whole AddressUi items.
     */
    data class AddressesSelected(
        val selectedAddressesUuids: List<String>
    ) : YourChristmasListViewState()

    data class AddressesDeselected(
        val deselectedAddressesUuids: List<String>
    ) : YourChristmasListViewState()

    data class Title(
        val title: String
    ) : YourChristmasListViewState()

    /**
     * Enable flag and label always arrive together, so one state updates the whole button.
     */
    data class MainCta(
        val shouldEnable: Boolean,
        val text: String
    ) : YourChristmasListViewState()

    data class SecondaryCta(
        val shouldEnable: Boolean,
        val text: String
    ) : YourChristmasListViewState()
}
