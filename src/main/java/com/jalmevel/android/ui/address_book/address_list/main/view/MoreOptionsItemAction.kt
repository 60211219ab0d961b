/*
 * Callback for the more-options sheet that receives the tapped item and dismisses the sheet. It
 * then posts that item to the fragment, wrapped in a more-option-clicked view action.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewAction
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

internal class MoreOptionsItemAction(
    private val sheet: MoreOptionsBottomSheet,
    private val fragment: AddressListFragment
) : (MoreOptionsItem) -> Unit {
    override fun invoke(item: MoreOptionsItem) {
        sheet.dismiss()
        fragment.postAction(AddressListViewAction.OnMoreOptionItemClicked(item))
    }
}
