/*
 * Opens the delete confirmation dialog each time the view model emits a delete request. Only the
 * option item is used and the address is ignored. The dialog is given an OptionApprovalAction that
 * reports the approval back to the view model.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.Observer
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs

class DeleteAddressObserver(private val activity: AddressBookFormActivity) : Observer<Pair<MoreOptionsItem, Address>> {

    override fun onChanged(deleteOption: Pair<MoreOptionsItem, Address>) {
        val (first, _) = deleteOption
        AddressBookCtaDialogs.DeleteAddressDialog(activity, OptionApprovalAction(activity, first)).show()
    }

}
