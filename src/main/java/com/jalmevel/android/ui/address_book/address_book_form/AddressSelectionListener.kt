/*
 * Handles an address picked in the search screen: it passes the address to the view model, hides
 * the keyboard, then pops the search fragment off the back stack.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.KeyboardUtils

internal class AddressSelectionListener(private val activity: AddressBookFormActivity) : Function1<AddressUi, Unit> {

    override fun invoke(address: AddressUi) {
        activity.viewModel.onAddressSelected(address)
        KeyboardUtils.hideKeyboard(activity)
        activity.supportFragmentManager.popBackStack()
    }

}
