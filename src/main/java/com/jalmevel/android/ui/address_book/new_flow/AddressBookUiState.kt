/*
 * Sealed screen state whose single case records whether any addresses exist.
 */
package com.jalmevel.android.ui.address_book.new_flow

sealed class AddressBookUiState {
    data class MainUiState(val hasAddresses: Boolean) : AddressBookUiState()
}
