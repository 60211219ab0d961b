/*
 * Models the address book list's updates as a closed set of states, each subclass carrying one
 * kind of change: view options, category data, address data, a selection count or the selected
 * set.
 */
package com.jalmevel.android.ui.address_book.new_flow

import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData

sealed class AddressBookListUiState {
    data class SetViewOptions(
        val showSelectionNumber: Boolean,
        val systemMessages: ConfigSO.SystemMessages? = null,
    ) : AddressBookListUiState()

    data class SetCategoriesData(
        val categories: MutableList<RelationshipCategoryUiData> = mutableListOf()
    ) : AddressBookListUiState()

    data class SetAddressesData(
        val addresses: List<Address> = mutableListOf(),
        val showRelationships: Boolean = false
    ) : AddressBookListUiState()

    /**
     * Carries only how many addresses are selected, 0 by default; the selected identifiers
     * themselves travel in SetSelectedAddresses.
     */
    data class SelectedAddresses(
        val count: Int = 0,
    ) : AddressBookListUiState()

    data class SetSelectedAddresses(
        val selectedAddresses: Set<String>
    ) : AddressBookListUiState()
}
