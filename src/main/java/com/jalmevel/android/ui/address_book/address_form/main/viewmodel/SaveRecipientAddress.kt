package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewEvent
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewState

suspend fun AddressFormViewModel.saveRecipientAddress(address: AddressUi) {
    val updatedAddressEntity = AddressEntityToAddressUiMapper.mapReverse(address)

    if (address.shipmentUuid.isNullOrEmpty()) {
        //in case of adding a new address -> save locally and mark it as not synced
        addressRepositoryRefactored.saveAddressUiSuspend(address)
        addressRepositoryRefactored.setAddressSyncedStateSuspend(updatedAddressEntity.uuid, false)
    } else {
        //in case of updating address -> do local and server operation
        val updatedApiAddress = ApiAddressToAddressUiMapper.mapReverse(address)
        val apiResult = orderRepositoryRefactored.updateShipmentAddress(
            formOptions.orderServerUuid,
            address.shipmentUuid,
            updatedApiAddress
        )
        // The local copy changes only when the server returns data. If the update fails, it stays
        // as it was, the spinner is cleared and the edited event is not sent.
        if (apiResult.dataResult == null) {
            updateViewState(AddressFormFragmentViewState.Spinner(false))
            return
        }
        apiResult.dataResult?.also {
            //if update was successful -> update address locally
            addressRepositoryRefactored.updateAddress(updatedAddressEntity)
        }
    }

    // This is reported only when formOptions.addressToEdit is empty, so saving an existing address
    // does not count as an add.
    if (formOptions.addressToEdit.isEmpty()) analyticsRepository.reportAnalyticsEvent(
        SimpleAnalyticsReport(
            "add_address",
            false,
            true
        )
    )
    updateViewEvent(AddressFormFragmentViewEvent.AddressEdited(address))
    // The spinner is cleared on both branches, whatever the server result.
    updateViewState(AddressFormFragmentViewState.Spinner(false))
}
