/*
 * Holds the address search screen's view state; its only case, SearchResults, carries a list of
 * AddressUi entries.
 */
package com.jalmevel.android.ui.address_book.address_search.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.address_book.AddressUi

sealed class AddressSearchViewState : ViewState {
    data class SearchResults(
        val addressList: List<AddressUi>
    ) : AddressSearchViewState()
}
