/*
 * Lists, as a sealed hierarchy, the user actions the address search screen can send: going back,
 * choosing a listed address or a search result, choosing a Google Place, or editing the query
 * text.
 */
package com.jalmevel.android.ui.address_book.address_search.viewstate

import com.google.android.libraries.places.api.model.Place
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi

sealed class AddressSearchViewAction : ViewAction {
    object Back : AddressSearchViewAction()

    data class OnAddressSelected(
        val address: AddressUi
    ) : AddressSearchViewAction()

    data class OnSearchResultSelected(
        val address: AddressUi,
        val searchInCountry: Country?
    ) : AddressSearchViewAction()

    data class OnGooglePlaceSelected(
        val place: Place
    ) : AddressSearchViewAction()

    /**
     * The country is nullable, so a query change may carry no country to search in.
     */
    data class QueryTextChanged(
        val newQueryText: String,
        val searchInCountry: Country?
    ) : AddressSearchViewAction()
}
