/*
 * No-argument callback for the edit sheet that dismisses the sheet, then posts an edit-clicked
 * view action carrying the captured address through the fragment.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.new_flow.EditAddressBottomSheetDialog
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewAction

internal class EditAddressAction(
    private val dialog: EditAddressBottomSheetDialog,
    private val fragment: AddressListFragment,
    private val address: AddressUi
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.postAction(AddressListViewAction.OnEditAddressClicked(address))
    }
}
