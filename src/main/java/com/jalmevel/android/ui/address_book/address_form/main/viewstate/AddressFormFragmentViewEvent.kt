/*
 * Defines the one-off events the address form's view model sends to its screen, and since the
 * class is sealed, a when over these events can cover every case.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel

sealed class AddressFormFragmentViewEvent: ViewEvent {

    /**
     * Sent by saveRecipientAddress only after a new address is stored locally or a shipment
     * address update returns server data.
     */
    data class AddressEdited(val address: AddressUi): AddressFormFragmentViewEvent()

    data class InvalidPostcodeEntered(val invalid: Boolean): AddressFormFragmentViewEvent()

    data class RecipientEventsChanged(val recipientCount: Int) : AddressFormFragmentViewEvent()

    data class RefreshForm(
        val selectedCountry: Country?,
        val formType: AddressFormViewModel.FormType?
    ) : AddressFormFragmentViewEvent()

    object CloseScreen : AddressFormFragmentViewEvent()

    object AddressDeleted : AddressFormFragmentViewEvent()
}
