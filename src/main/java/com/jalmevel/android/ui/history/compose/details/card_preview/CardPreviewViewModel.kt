/*
 * Loads one order for a card preview dialog and exposes it as view state. On creation it reads the
 * dialog params from saved state, fetches the matching order, stores that order's uuid in the
 * repository and pushes a CardPreview state. Dismissing the dialog clears the stored uuid.
 */
package com.jalmevel.android.ui.history.compose.details.card_preview

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.modules.database.managers.OrdersManager
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.history.compose.details.card_preview.viewstate.CardPreviewViewState
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewEvent
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.reactive.awaitFirst

@HiltViewModel
class CardPreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ordersManager: OrdersManager,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
) : BaseViewModel<CardPreviewViewState, CardPreviewViewEvent, CardPreviewViewAction>() {

    override var initViewState: CardPreviewViewState? = null
    /**
     * May be null when nothing is saved under this key, and the load below then asks for a blank
     * id.
     */
    private val dialogParams: CardPreviewDialog.DialogParams? = savedStateHandle.get<CardPreviewDialog.DialogParams>("dialog_params")

    init {
        subscribeToPreviewData()
    }

    override fun postAction(action: CardPreviewViewAction) {
        // Only OnDismiss is handled, and every other action is ignored.
        if (action == CardPreviewViewAction.OnDismiss) {
            orderRepositoryRefactored.currentOrderUuid = ""
        }
    }

    private fun subscribeToPreviewData() {
        vmLaunch {
            // awaitFirst suspends until the first list is emitted and throws if the stream
            // completes with none.
            val orders = ordersManager.getOrders(listOf(dialogParams?.orderId ?: ""), true).awaitFirst()

            // An empty result pushes no state and leaves initViewState null.
            orders.firstOrNull()?.let { order ->
                orderRepositoryRefactored.currentOrderUuid = order.uuid

                initViewState = CardPreviewViewState.CardPreview(order)
                initViewState?.let { state ->
                    updateViewState(state)
                }
            }
        }
    }
}
