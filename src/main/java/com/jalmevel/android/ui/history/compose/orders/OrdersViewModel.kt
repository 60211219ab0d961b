/*
 * Drives the order history screen. At construction it builds a paged flow of orders, maps each
 * entity to a UI model, caches the flow in the view model scope and stores it in state with
 * loading turned off. User actions arrive through getAction and go to handlers that either show a
 * confirmation dialog through state or emit one-shot side effects for navigation and list refresh.
 * Deleting a draft or hiding an order runs a blocking call inside vmLaunch, then emits
 * RefreshOrders so the UI reloads the list.
 */
package com.jalmevel.android.ui.history.compose.orders

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.http.OrderHttp
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.OrderHistoryPagingSource
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.order.OrderEntityToUiMapper
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.use_cases.history.GetDraftsUseCase
import com.jalmevel.android.use_cases.history.HideHistoryOrderUseCase
import com.jalmevel.android.use_cases.history.UpdateOrderUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@HiltViewModel
class OrdersViewModel @Inject constructor(
    val ordersHttp: OrderHttp,
    val getDraftsUseCase: GetDraftsUseCase,
    val updateOrderUseCase: UpdateOrderUseCase,
    val orderRepositoryRefactored: OrderRepositoryRefactored,
    val hideHistoryOrderUseCase: HideHistoryOrderUseCase,
    val orderHistoryAnalyticsInteractor: HistoryAnalyticsInteractor,
) : ComposeBaseViewModel<OrdersUiState, OrdersUiAction, OrdersUiEvent>() {

    /**
     * cachedIn ties the mapped paging flow to viewModelScope, so collectors share the pages
     * already loaded instead of each starting again from the first page.
     */
    init {
        updateViewState(
            uiState.value.copy(
                isLoading = false,
                data = getOrders().map { pagingData ->
                    pagingData.map { orderEntity ->
                        OrderEntityToUiMapper.map(orderEntity)
                    }
                }.cachedIn(viewModelScope)
            )
        )
        // This runs once per view model instance, because init runs once.
        orderHistoryAnalyticsInteractor.orderHistoryScreenViewed()
    }

    @SuppressLint("CheckResult")
    fun deleteDraft(order: OrderUi) {
        vmLaunch {
            // blockingGet waits until the local deletion finishes before RefreshOrders is sent, so
            // the refreshed list no longer contains the draft.
            orderRepositoryRefactored.deleteOrderByUuidLocally(order.orderUuid).blockingGet()
            updateSideEffect(OrdersUiEvent.RefreshOrders)
        }
    }

    override fun getAction(
        action: OrdersUiAction,
        previousState: OrdersUiState
    ) {
        // Each action goes to exactly one handler, and previousState is ignored.
        when (action) {
            is OrdersUiAction.OnEmptyScreenTapped -> handleStartProductFlow()
            is OrdersUiAction.OnOrderTapped -> handleOrderTapped(action)
            is OrdersUiAction.OnOrderDeleteTapped -> handleOrderDeleteTapped(action)
            is OrdersUiAction.RefreshOrders -> refreshOrdersList()
        }
    }

    private fun handleOrderDeleteTapped(action: OrdersUiAction.OnOrderDeleteTapped) {
        vmLaunch(context = Dispatchers.Main) {
            // The non-null assertion requires every order whose delete is tapped to carry a
            // swipeAction; a null value throws here.
            when (action.order.swipeAction!!) {
                is OrderSwipeAction.DeleteDraft -> {
                    // The dialog is shown by putting dialogData into state. Its callback deletes
                    // only on a positive tap but clears dialogData on any tap, so cancelling just
                    // dismisses it.
                    val dialogData = DialogData(
                        description = "Are you sure you want to delete this draft?",
                        positiveCta = "Delete draft",
                        negativeCta = "Cancel",
                    ) { dialogTap: DialogTap ->
                        if (dialogTap == DialogTap.Positive) {
                            deleteDraft(action.order)
                        }
                        updateViewState(
                            uiState.value.copy(dialogData = null)
                        )
                    }
                    updateViewState(uiState.value.copy(dialogData = dialogData))
                }

                is OrderSwipeAction.HideOrder -> {
                    // This follows the same confirm-then-clear pattern as the draft dialog, but a
                    // positive tap hides the order.
                    val dialogData = DialogData(
                        description = "Are you sure you want to hide this order from your order list?",
                        positiveCta = "Yes, hide order",
                        negativeCta = "Go back",
                    ) { dialogTap: DialogTap ->
                        if (dialogTap == DialogTap.Positive) {
                            hideOrder(action.order)
                        }
                        updateViewState(
                            uiState.value.copy(dialogData = null)
                        )
                    }
                    updateViewState(uiState.value.copy(dialogData = dialogData))
                }
            }
        }
    }

    private fun handleOrderTapped(action: OrdersUiAction.OnOrderTapped) {
        vmLaunch(context = Dispatchers.Main) {
            // Drafts are checked first, so they open the product flow even with no shipments or
            // UUID checks passing below.
            if (action.order.status == "Draft") {
                launchFlowForDraft(action.order)
                return@vmLaunch
            }
            // A pack is an order with more than one shipment. Two UUIDs send a null shipmentUuid,
            // and one UUID sends that UUID.
            val isPackOrder = action.order.shipmentUuids.size > 1
            // Orders without shipments are ignored. This check also keeps first() below from
            // throwing.
            if (action.order.shipmentUuids.isEmpty()) {
                return@vmLaunch
            }

            if (action.order.orderUuid.isEmpty()) {
                // An empty orderUuid is recorded as a non-fatal exception and no navigation
                // happens.
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Order UUID is empty"))
                return@vmLaunch
            }

            updateSideEffect(
                OrdersUiEvent.ShowOrder(
                    orderUuid = action.order.orderUuid,
                    shipmentUuid = if (isPackOrder) null else action.order.shipmentUuids.first(),
                    productType = action.order.productType
                )
            )
        }
    }

    private fun handleStartProductFlow() {
        vmLaunch(context = Dispatchers.Main) {
            // The empty screen always starts the flow with handle "PC", the same code that
            // hideOrder maps to Postcard.
            updateSideEffect(OrdersUiEvent.StartProductFlow(handle = "PC"))
        }
    }

    @SuppressLint("CheckResult")
    fun hideOrder(order: OrderUi) {
        vmLaunch {
            val orderUuid = order.orderUuid
            val serverOrderUuid = order.serverOrderUuid ?: ""
            // Any productType other than "PC", including unknown ones, is treated as GreetingCard.
            val product = if (order.productType == "PC") {
                Consumable.Postcard
            } else {
                Consumable.GreetingCard
            }

            // If the hide fails, blockingGet throws and RefreshOrders is not emitted.
            hideHistoryOrderUseCase.getAction(
            HideHistoryOrderUseCase.Params(
                serverOrderUuid = serverOrderUuid,
                orderUuid = orderUuid,
                consumableType = product
            )
        ).blockingGet()
            updateSideEffect(OrdersUiEvent.RefreshOrders)
        }
    }

    /**
     * This passes the draft's own productType as the handle, together with its orderUuid, unlike
     * the fixed "PC" used for the empty screen.
     */
    fun launchFlowForDraft(order: OrderUi) {
        updateSideEffect(
            OrdersUiEvent.StartProductFlow(
                handle = order.productType,
                orderUuid = order.orderUuid
            )
        )
    }

    /**
     * Pager calls pagingSourceFactory for a new source on each invalidation, since a PagingSource
     * cannot be reused after it is invalidated. pageSize and limit are both 10, so page requests
     * match the source's limit. With placeholders off, only loaded items are counted.
     */
    fun getOrders(): Flow<PagingData<OrderEntity>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = {
            OrderHistoryPagingSource(
                orderHttp = ordersHttp,
                getDraftsUseCase = getDraftsUseCase,
                updateOrderUseCase = updateOrderUseCase,
                limit = 10
            )
        }
    ).flow

    /**
     * The view model only emits the event, and reloading is left to whoever collects it.
     */
    fun refreshOrdersList() {
        updateSideEffect(OrdersUiEvent.RefreshOrders)
    }

    /**
     * singleOrNull yields a shipmentUuid only when the list has exactly one entry. A null list, an
     * empty list or several UUIDs all give null. Unlike handleOrderTapped, nothing here is
     * validated.
     */
    fun showOrderDetails(
        orderUuid: String,
        shipmentUuids: List<String>? = emptyList(),
        productType: String,
    ): Job = vmLaunch {
        updateSideEffect(
            OrdersUiEvent.ShowOrder(
                orderUuid = orderUuid,
                shipmentUuid = shipmentUuids?.singleOrNull(),
                productType = productType
            )
        )
    }

    override fun getInitialState(): OrdersUiState = OrdersUiState.initial()
}
