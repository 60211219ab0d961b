/*
 * Passes a tap on a more-options item to the view model first, and only then closes the bottom
 * sheet.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

class MoreOptionsClickListener(private val activity: AddressBookFormActivity) : Function1<MoreOptionsItem, Unit> {

    override fun invoke(it: MoreOptionsItem) {
        activity.viewModel.onMoreOptionItemClicked(it)
        activity.closeMoreOptionsDialog()
    }

}
