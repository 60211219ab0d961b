/*
 * Defines the closed set of navigation requests the address form sends as CoordinatorEvent values.
 * Because the class is sealed, an exhaustive when can handle every case without an else branch.
 * Some requests carry optional callbacks through which the receiver can return a result to the
 * sender.
 */
package com.jalmevel.android.ui.address_book.address_form.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment
import com.jalmevel.android.ui.address_book.event_reminders.Events
import java.util.ArrayList

sealed class AddressFormCoordinatorEvent : CoordinatorEvent {
    object OnBackWithPop : AddressFormCoordinatorEvent()

    data class AddressResult(val address: AddressUi) : AddressFormCoordinatorEvent()
    /**
     * If selectionListener is left at its default of null, there is no path to return the chosen
     * address.
     */
    data class AddressSearch(
        val searchMode: AddressSearchFragment.SearchMode,
        val selectedCountry: Country?,
        val selectionListener: ((AddressUi) -> Unit)? = null
    ) : AddressFormCoordinatorEvent()

    data class SetSearchResult(val address: AddressUi) : AddressFormCoordinatorEvent()
    /**
     * The callback takes a String?, so the receiver can answer with null.
     */
    data class ExistingRelationshipTapped(
        val existingRelationship: String,
        val recipientFirstName: String,
        val listener: ((String?) -> Unit)? = null
    ) : AddressFormCoordinatorEvent()

    data class UserProfile(
        val addressUi: Events.AddressUi,
        val list: ArrayList<com.jalmevel.android.ui.address_book.event_reminders.Events.Event>?
    ) : AddressFormCoordinatorEvent()

}
