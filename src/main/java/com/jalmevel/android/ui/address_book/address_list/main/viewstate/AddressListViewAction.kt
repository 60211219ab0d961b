/*
 * Models the events the address list screen can report as a closed set of actions, each a
 * ViewAction subtype that carries only the data its event needs. Because the class is sealed, a
 * when over an AddressListViewAction can cover every case without an else branch, so adding a
 * subtype makes each exhaustive when fail to compile until it handles the new case.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

/**
 * Events without data are singleton objects, while events with data are data classes, so two
 * actions with equal fields compare equal.
 */
sealed class AddressListViewAction : ViewAction {

    object Back : AddressListViewAction()
    data class OnAddressTap(val tapData: AddressBookListAdapter.TapData) : AddressListViewAction()
    data class ChristmasListPanelTapped(val totalEvents: Int) : AddressListViewAction()
    data class OnCalendarPanelTapped(val calendarPanelData: AddressListViewModel.ReminderPanelUi) : AddressListViewAction()
    data class OnCategorySelected(val uuid: String) : AddressListViewAction()
    object OnContinueButtonClicked : AddressListViewAction()
    data class OnStartStsDialog(val address: AddressUi) : AddressListViewAction()
    object ResetCategories : AddressListViewAction()
    data class OnMoreOptionItemClicked(val item: MoreOptionsItem) : AddressListViewAction()
    /**
     * Carries the whole current selection as a Set of uuids, so each uuid appears at most once.
     */
    data class OnAddressSelectionChange(val selectedUuids: Set<String>) : AddressListViewAction()
    object OnSearchItemClicked : AddressListViewAction()
    object OnEditItemClicked : AddressListViewAction()
    /**
     * Carries the full query text at the time of the change, not just the typed difference.
     */
    data class OnQueryTextChange(val query: String) : AddressListViewAction()
    data class OnStartAddressForm(val homeAddress: Boolean) : AddressListViewAction()
    data class OnEditAddressClicked(val address: AddressUi) : AddressListViewAction()
    data class OnDeleteAddressClicked(val address: AddressUi) : AddressListViewAction()
    data class OnAddReminder(val address: AddressUi) : AddressListViewAction()
    data class ShowEditAddressOptions(val address: AddressUi) : AddressListViewAction()
    data class OnAddressAdded(val address: AddressUi) : AddressListViewAction()

}
