/*
 * Reacts to a new address selection: if any uuid is unsupported for the product, it shows the
 * can't-deliver alert and deselects the first such uuid; otherwise it shows the edit menu and
 * stores the selection.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewmodel

import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewEvent

suspend fun AddressListViewModel.handleAddressSelectionChanged(uuids: Set<String>) {
    // Every uuid is checked; an empty set never triggers the deselect path.
    val unsupportedUuid = uuids.firstOrNull { isAddressNotSupportedForProduct(it) }
    val shouldDeselect = unsupportedUuid != null
    if (shouldDeselect) {
        updateViewEvent(AddressListViewEvent.ShowCantDeliverAlert)
        updateViewEvent(AddressListViewEvent.DeselectAddress(unsupportedUuid ?: ""))
    } else {
        val isFromFlow = addressBookOptions?.isFromFlow ?: false
        // The edit menu is offered only in flow mode with exactly one address selected, so two
        // selected uuids give false.
        updateViewEvent(AddressListViewEvent.ShowEditMenu(isFromFlow && uuids.size == 1))
        setVMSelectedAddressesCopy(uuids)
    }
}
