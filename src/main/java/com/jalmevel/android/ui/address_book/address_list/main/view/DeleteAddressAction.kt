/*
 * Callback for the edit sheet that dismisses the sheet first, then asks the fragment to confirm
 * deleting the captured address.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.new_flow.EditAddressBottomSheetDialog

internal class DeleteAddressAction(
    private val dialog: EditAddressBottomSheetDialog,
    private val fragment: AddressListFragment,
    private val address: AddressUi
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.showDeleteConfirmationDialog(address)
    }
}
