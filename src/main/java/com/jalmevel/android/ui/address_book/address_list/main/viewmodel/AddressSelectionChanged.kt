package com.jalmevel.android.ui.address_book.address_list.main.viewmodel

import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewEvent

suspend fun AddressListViewModel.handleAddressSelectionChanged(uuids: Set<String>) {
    // Only the first uuid is checked; an empty set never triggers the deselect path.
    val shouldDeselect = uuids.firstOrNull()?.let { isAddressNotSupportedForProduct(it) } ?: false
    if (shouldDeselect) {
        updateViewEvent(AddressListViewEvent.ShowCantDeliverAlert)
        updateViewEvent(AddressListViewEvent.DeselectAddress(uuids.firstOrNull() ?: ""))
    } else {
        val isFromFlow = addressBookOptions?.isFromFlow ?: false
        // Edit menu only inside a flow with exactly one selection.
        updateViewEvent(AddressListViewEvent.ShowEditMenu(isFromFlow && uuids.size == 1))
        setVMSelectedAddressesCopy(uuids)
    }
}
