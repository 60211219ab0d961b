/*
 * Reads an order identifier from saved navigation state and, as soon as the view model is created,
 * asks the repository for that order's shipment count. The count is fetched inside vmLaunch, and
 * the state update is then switched onto the main dispatcher.
 */
package com.jalmevel.android.ui.history.compose

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepositoryRefactored
) : ComposeBaseViewModel<OrderHistoryUiState, OrderHistoryUiAction, OrderHistorySideEffect>() {

    /**
     * A missing "order_uuid" entry becomes an empty string, and the init block still passes it to
     * the repository.
     */
    val orderUuid: String = savedStateHandle["order_uuid"] ?: ""

    init {
        getShipmentsForOrder(orderUuid)
    }


    private fun getShipmentsForOrder(uuid: String) {
        vmLaunch {
            val shipmentCount = orderRepository.getShipmentCountForOrder(uuid)

            withContext(Dispatchers.Main) {
                // The copy is positional: the first field becomes false and the second becomes
                // shipmentCount > 1, so a count of 2 gives true while 1 or 0 gives false.
                updateViewState(uiState.value.copy(false, shipmentCount > 1))
            }
        }
    }

    override fun getInitialState(): OrderHistoryUiState {
        return OrderHistoryUiState.initial()
    }

    override fun getAction(action: OrderHistoryUiAction, previousState: OrderHistoryUiState) {
        TODO("Not yet implemented")
    }
}
