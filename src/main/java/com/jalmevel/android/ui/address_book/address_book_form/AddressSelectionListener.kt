package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.utils.KeyboardUtils

internal class AddressSelectionListener(private val activity: AddressBookFormActivity) : Function1<Address, Unit> {

    override fun invoke(address: Address) {
        // The view model gets the address before the search fragment is popped.
        activity.viewModel.onAddressSelected(address)
        KeyboardUtils.hideKeyboard(activity)
        // Pops the search fragment pushed by SearchAddressObserver.
        activity.supportFragmentManager.popBackStack()
    }

}
