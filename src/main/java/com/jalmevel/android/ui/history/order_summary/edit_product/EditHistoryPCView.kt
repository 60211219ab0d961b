/*
 * Defines what the presenter may ask the edit screen to do: show dialogs that run a callback on
 * user action, toggle the done button and the progress dialog, open email or the address form,
 * show an address, and react to keyboard events for the text editor.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import android.content.DialogInterface
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel

interface EditHistoryPCView {
    // Dialog Callbacks
    fun showEditAddressFailDialog(positiveButtonClickListener: () -> Unit)
    fun showEditProductSuccessDialog(listener: () -> Unit)
    fun showEditProductFailedDialog(positiveClickListener: DialogInterface.OnClickListener)

    // Activity callbacks
    fun finishActivity()
    fun setDoneVisible(visible: Boolean)
    /**
     * true shows the progress dialog and false dismisses it.
     */
    fun showUpdateOrderDialog(show: Boolean)
    fun startContactUsEmailIntent(cardId: String)
    fun startEditAddressActivity(formOptions: AddressBookFormViewModel.AddressFormOptions)

    fun updateAddress(address: Address)

    // Text Sticker Placement
    fun onKeyboardDismissed()
    fun onTextEditorKeyboardOpened()
}
