/*
 * Loads a saved address into the form and returns at once when it is null. It restores recipient
 * events, relationship data and the current address, then selects the address's country and
 * validates the fields when the form options ask for it.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await

internal suspend fun AddressFormViewModel.initExistingAddress(mAddress: AddressUi?) {
    val nnCurrentAddress = mAddress ?: return
    val country = countryRepository.getCountryById(nnCurrentAddress.countryId).await()
    // Events already held are kept, and the address's own events are used only when the list is
    // null or empty.
    if (mRecipientEvents.isNullOrEmpty()) {
        mRecipientEvents = nnCurrentAddress.recipientEvents
    }
    checkAndSetOldBirthdayField()
    getRelationshipData(nnCurrentAddress.relationshipHandle)
    updateCurrentAddress(nnCurrentAddress)
    updateViewEvent(AddressFormFragmentViewEvent.RecipientEventsChanged(mRecipientEvents?.count() ?: 0))
    if (country != null) {
        updateSelectedCountry(country)
    }
    delay(100)
    if (formOptions.showErrorsOnInit) {
        validateFields(nnCurrentAddress)
    }
}
