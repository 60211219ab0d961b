/*
 * The empty screen's only state, holding its subtitle text and whether the panel is shown.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class AddressEmptyListViewState : ViewState {
    data class EmptyAddressUiState(
        val subtitle: String,
        val showAddStsPanel: Boolean
    ) : AddressEmptyListViewState()
}
