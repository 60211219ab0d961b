/*
 * Pops the search fragment off the back stack, then starts manual address entry.
 */
package com.jalmevel.android.ui.address_book.address_book_form

internal class ManualAddListener(private val activity: AddressBookFormActivity) : Function0<Unit> {

    override fun invoke() {
        activity.supportFragmentManager.popBackStack()
        activity.startManualAdd()
    }

}
