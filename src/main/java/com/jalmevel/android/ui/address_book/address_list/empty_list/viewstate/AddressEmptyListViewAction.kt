/*
 * Sealed set of user actions this screen's view model handles: opening the address form or going
 * back.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class AddressEmptyListViewAction : ViewAction {
    data class OnStartAddressForm(val homeAddress: Boolean = false) : AddressEmptyListViewAction()
    object Back : AddressEmptyListViewAction()
}
