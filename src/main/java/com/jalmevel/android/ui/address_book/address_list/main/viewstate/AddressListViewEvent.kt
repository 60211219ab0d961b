/*
 * Defines the closed set of events that the address list screen emits through the ViewEvent
 * contract. Each event carries only the data needed to act on it, such as a uuid, an AddressUi, a
 * list of options or a flag. Because the class is sealed, a `when` over it must cover every case.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

sealed class AddressListViewEvent : ViewEvent {

    data class StartMoreDialog(
        val moreOptionsAddressBook: List<MoreOptionsItem>
    ) : AddressListViewEvent()

    data class ToggleAddressSelection(val uuid: String) : AddressListViewEvent()
    data class DeselectAddress(val uuid: String) : AddressListViewEvent()
    data class StartSearch(val state: AddressListViewModel.SearchState) : AddressListViewEvent()
    /**
     * The flag carries both directions, so one event type can show or hide the edit menu.
     */
    data class ShowEditMenu(val show: Boolean) : AddressListViewEvent()
    data class StartEditAddress(val address: AddressUi) : AddressListViewEvent()

    data class OnAddressAdded(val address: AddressUi) : AddressListViewEvent()
    /**
     * When no count is passed, stsCount is 0.
     */
    data class SetStsCount(val stsCount: Int = 0) : AddressListViewEvent()
    /**
     * Data-free events are singletons, so every emission is the same instance.
     */
    object OnBackClicked : AddressListViewEvent()
    data class StartEditAddressDialog(val address: AddressUi) : AddressListViewEvent()

    object ShowChristmasListMovedAlert : AddressListViewEvent()
    object ShowCantDeliverAlert : AddressListViewEvent()
}
