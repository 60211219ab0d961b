/*
 * UI events for the address book list screen: going back, setting a count, changing search mode
 * and editing a given address.
 */
package com.jalmevel.android.ui.address_book.new_flow

import com.jalmevel.android.network.entities.server_objects.address.Address

sealed class AddressBookListUiAction {

    object OnBackClicked: AddressBookListUiAction()

    enum class SearchState {
        NoSearch,
        SearchButton,
        SearchField
    }
    /**
     * The count defaults to 0 when none is given.
     */
    data class SetStsCount(val stsCount: Int = 0): AddressBookListUiAction()

    data class StartSearch(val state: SearchState): AddressBookListUiAction()

    data class StartEditAddress(val address: Address): AddressBookListUiAction()

}
