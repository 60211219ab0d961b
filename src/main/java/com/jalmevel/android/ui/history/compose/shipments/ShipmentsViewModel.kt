/*
 * Loads the shipments of one order into screen state and turns shipment taps into navigation
 * events. The order id is read once from saved state when the view model is built, and the first
 * fetch starts in init. ReloadData runs the same fetch again with the stored id. Each fetch writes
 * its result back on the main dispatcher.
 */
package com.jalmevel.android.ui.history.compose.shipments

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.use_cases.history.GetOrderShipmentsUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ShipmentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getOrderShipmentsUseCase: GetOrderShipmentsUseCase
) : ComposeBaseViewModel<ShipmentsUiState, ShipmentsUiAction, ShipmentsSideEffect>() {

    /**
     * checkNotNull throws IllegalStateException when the "order_uuid" entry is missing, so the
     * view model cannot be created without an order id.
     */
    private val orderUuid: String = checkNotNull(savedStateHandle["order_uuid"])

    init {
        Timber.d("debugging order history - saved state: $orderUuid")

        getShipments(orderUuid)
    }

    private fun getShipments(orderUuid: String) {
        vmLaunch {
            // The use case runs in the context vmLaunch uses by default; only the state update
            // below switches to the main dispatcher.
            val shipments = getOrderShipmentsUseCase.getAction(GetOrderShipmentsUseCase.Params(orderUuid))
            withContext(Dispatchers.Main) {
                // Loading finished: clear the flag and show the fetched shipments
                updateViewState(uiState.value.copy(false, shipments))
            }
        }
    }

    private fun handleShipmentTapped(action: ShipmentsUiAction.OnShipmentTapped) {
        vmLaunch(Dispatchers.Main) {
            // The event carries the order id with the tapped shipment's server id and product
            // type, which is enough to open the details screen.
            updateSideEffect(
                ShipmentsUiEvent.ShowDetails(
                    orderUuid,
                    action.shipment.shipmentServerUuid,
                    action.shipment.productType
                )
            )
        }
    }

    override fun getAction(action: ShipmentsUiAction, previousState: ShipmentsUiState) {
        when (action) {
            is ShipmentsUiAction.OnShipmentTapped -> handleShipmentTapped(action)
            // Reload uses the order id read at construction, so every fetch targets the same
            // order.
            ShipmentsUiAction.ReloadData -> getShipments(orderUuid)
        }
    }

    override fun getInitialState(): ShipmentsUiState {
        return ShipmentsUiState.initial()
    }
}
