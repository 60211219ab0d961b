/*
 * Builds the address list by reading the shipment method once, merging the refreshable
 * all-addresses stream with home addresses and adding delivery times. It then pushes each combined
 * list into the view state. Each refreshAddresses emission switches to a fresh repository stream,
 * and distinctUntilChanged drops repeated lists. For each list, the collector rebuilds
 * categoriesMap before reading the selected category. It then builds the reminder panel when
 * allowed and calls initChristmasList.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewmodel

import com.instabug.library.Instabug
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.viewstate.AddressListViewState
import com.jalmevel.android.ui.address_book.utils.AddressUtils
import com.jalmevel.android.use_cases.address.AddressListCalendarPanelUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst

suspend fun AddressListViewModel.subscribeToAddressesStreamCoroutine() {
    val shipmentMethodAction = if (addressBookOptions?.isFromFlow == true) {
        getShipmentMethodUseCase.getAction().toFlowable()
    } else {
        Flowable.just(OptionalResult.empty())
    }
    // awaitFirst suspends until the first shipment result arrives; outside flow mode this is an
    // empty optional, so additionalDays falls back to 0.
    val shipmentMethod = shipmentMethodAction.awaitFirst()

    // LATEST backpressure plus switchMap keeps only the newest refresh and drops the previous
    // repository subscription.
    val addressesFlow = refreshAddresses
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap { addressRepositoryRefactored.getAllAddressesStream() }
        .asFlow()
        .distinctUntilChanged()

    val homeAddressesFlow = addressRepositoryRefactored.getHomeAddressesFlow()

    // Conflate: while the collector is busy only the latest combined list is delivered.
    val combinedFlow = addressesFlow.combine(homeAddressesFlow) { allAddresses, homeAddresses ->
        homeAddresses.forEach { it.type = "home" }
        val uis: MutableList<AddressUi> = ArrayList()
        if (shouldShowSTS()) {
            uis.addAll(homeAddresses)
        }
        uis.addAll(allAddresses)
        // The stub goes at index 0 so that it heads the list when STS is shown but no home address
        // exists.
        if (homeAddresses.isEmpty() && shouldShowSTS()) {
            val homeStubAddress = AddressUi(uuid = "empty_home", type = "empty_home")
            uis.add(0, homeStubAddress)
        }
        // All home addresses together count as one, so 3 addresses plus 2 home addresses give a
        // total of 4.
        val totalAddresses = allAddresses.size + if (homeAddresses.isEmpty()) 0 else 1
        Instabug.setUserAttribute("Total addresses", totalAddresses.toString())
        val additionalDays = shipmentMethod.orNull()?.additionalDeliveryDays ?: 0
        uis.forEach {
            val product = addressBookOptions?.product
            getAddressDeliveryTime(it, product, additionalDays)
        }
        uis
    }.conflate()

    combinedFlow.collect { uis ->
        delay(500)
        categoriesMap = AddressUtils.createAddressesMap(categories, uis, selectedUuids)
        val addresses = categoriesMap[selectedCategoryUuid] ?: ArrayList()
        // The reminder panel is skipped when a category is selected or when the list was opened
        // from the flow.
        val isEmptyAddressesState = selectedCategoryUuid?.isNotEmpty() == true
        val reminderPanelUi = if (!isEmptyAddressesState && addressBookOptions?.isFromFlow != true) {
            calendarPanelUseCase.getAction(
                AddressListCalendarPanelUseCase.Param(addresses)
            ) as AddressListViewModel.ReminderPanelUi
        } else null
        updateViewState(
            AddressListViewState.SetAddressesData(
                addresses,
                isEmptyAddressesState,
                reminderPanelUi
            )
        )
        initChristmasList()
    }
}
