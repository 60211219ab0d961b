/*
 * Enumerates the user inputs the Your Christmas List view reports; because the class is sealed, an
 * exhaustive when over it must handle every case.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter

sealed class YourChristmasListViewAction : ViewAction {
    object Edit : YourChristmasListViewAction()
    object Send : YourChristmasListViewAction()
    object Back : YourChristmasListViewAction()
    object MarkAsSentOrNotSent : YourChristmasListViewAction()
    data class TabSelected(val text: String) : YourChristmasListViewAction()
    /**
     * Carries the whole current selection as a set, so duplicate UUIDs collapse into one entry.
     */
    data class AddressesSelected(val selectedUuids: Set<String>) : YourChristmasListViewAction()
    data class CategorySelected(val uuid: String) : YourChristmasListViewAction()
    data class OnAddressTap(val tapData: AddressBookListAdapter.TapData) : YourChristmasListViewAction()
}
