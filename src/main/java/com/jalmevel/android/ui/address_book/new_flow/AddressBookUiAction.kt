/*
 * Sealed set of screen commands, each case carrying the data its handler needs; because the class
 * is sealed, a `when` over it can cover every case without an else branch.
 */
package com.jalmevel.android.ui.address_book.new_flow

import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

sealed class AddressBookUiAction {
    /**
     * With no argument, the form opens with AddressBookFormViewModel.newRecipient options.
     */
    data class StartAddressForm(val options: AddressBookFormViewModel.AddressFormOptions = AddressBookFormViewModel.newRecipient) : AddressBookUiAction()
    data class StartEditAddressDialog(val address: Address) : AddressBookUiAction()
    object StartStsDialog : AddressBookUiAction()
    data class StartMoreDialog(val options: List<MoreOptionsItem>) : AddressBookUiAction()
    data class StartProduct(val productHandle: String, val addressesUuids: List<String> = emptyList()) : AddressBookUiAction()
    /**
     * stsCount defaults to 0 when closing needs only the selected ids.
     */
    data class CloseActivity(val selectedAddressIds: Set<String>, val stsCount: Int = 0) : AddressBookUiAction()
    data class OnAddressAdded(val address: Address) : AddressBookUiAction()
}
