/*
 * Shows the set-new-home-address dialog, built from the address alone; the option item is ignored.
 * Its action is HomeAddressSaveAction, which saves the form with the flag set to true.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import androidx.lifecycle.Observer
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs

class SetNewHomeAddressObserver(private val activity: AddressBookFormActivity) : Observer<Pair<MoreOptionsItem, Address>> {

    override fun onChanged(setNewHomeAddress: Pair<MoreOptionsItem, Address>) {
        val (_, second) = setNewHomeAddress
        AddressBookCtaDialogs.SetNewHomeAddressDialog(activity, AddressUi.fromAddress(second), true, HomeAddressSaveAction(activity)).show()
    }

}
