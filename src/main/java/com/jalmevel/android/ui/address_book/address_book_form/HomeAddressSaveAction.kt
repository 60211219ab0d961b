/*
 * The set-home dialog's action, which saves the form with the flag set to true.
 */
package com.jalmevel.android.ui.address_book.address_book_form

internal class HomeAddressSaveAction(private val activity: AddressBookFormActivity) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.onSaveAddress(true)
    }

}
