/*
 * Tells the view model that the user approved the given more-options item, for example a delete
 * confirmed in its dialog.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

internal class OptionApprovalAction(
    private val activity: AddressBookFormActivity,
    private val optionItem: MoreOptionsItem
) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.onMoreOptionItemApproved(optionItem)
    }

}
