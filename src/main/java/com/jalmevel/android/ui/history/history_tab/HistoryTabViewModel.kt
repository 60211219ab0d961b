/*
 * Backs the order history tab. On start it shows any cached rows or a loading state, then counts
 * stored orders that have a server uuid. With none, or with no sync timestamp, it pages orders
 * from the server through fetchHistoryData. Otherwise it asks once for updates since the last
 * timestamp and then follows the local order table. currentData is the single list mirrored in the
 * view, and every position passed in from the view indexes into it. Clicks and swipes become
 * UiAction values; a confirmed swipe reaches deleteOrCancelOrder, which patches currentData and
 * hands the affected row to the caller's callback.
 */
package com.jalmevel.android.ui.history.history_tab

import androidx.lifecycle.LiveData
import com.instabug.library.Instabug
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.history.CancelOrderUseCase
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase
import com.jalmevel.android.use_cases.history.OrderHistoryChangesObserveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@Deprecated("OrderHistoryComposeFragment + OrdersScreenViewModel is the new way to go")
@HiltViewModel
class HistoryTabViewModel @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val getHistoryDataUseCase: GetHistoryDataUseCase,
    private val orderHistoryChangesObserveUseCase: OrderHistoryChangesObserveUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getHistoryDataUpdatesUseCase: GetHistoryDataUpdatesUseCase,
    private val accountRepository: AccountRepository,
    private val analyticsRepository: AnalyticsRepository,
) : BaseViewModel() {

    /**
     * Stops overlapping page loads: it is set when the request is subscribed and cleared on
     * success, on error and in doFinally.
     */
    private var fetchingInProgress = false
    /**
     * Stays true only until the first subscribeToOrderHistoryChanges call, so the server update
     * request is made at most once per ViewModel.
     */
    private var shouldRequestUpdates = true

    /**
     * Rows in the order the view shows them; they are mutated only in callbacks observed on the
     * main thread.
     */
    private var currentData = mutableListOf<HistoryProductOrderUiData>()

    /**
     * Written only through setUiState and exposed to the view as read-only LiveData.
     */
    private val mUiState = SingleLiveEvent<UiState>()
    val uiState: LiveData<UiState>
        get() = mUiState

    /**
     * Written only through setUiAction; it carries one-off navigation and dialog requests rather
     * than screen state.
     */
    private val mUiAction = SingleLiveEvent<UiAction>()
    val uiAction: LiveData<UiAction>
        get() = mUiAction

    /**
     * Reports the screen view once, then runs the same start sequence as init().
     */
    init {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport("HistoryScreenViewed")
        )
        Instabug.logUserEvent("order_history_viewed")
        // Drops earlier subscriptions, so a restart cannot leave two observers writing into
        // currentData.
        clearDisposables()
        if (currentData.isNotEmpty()) {
            setUiState(
                UiState.HistoryData(
                    reachedEnd = false,
                    addOperation = false,
                    scrollToTop = true,
                    data = currentData.toMutableList()
                )
            )
        } else {
            setUiState(UiState.Loading)
        }
        // For example, 3 stored orders with timestamp 0 still trigger a full fetch with the offset
        // reset to -1; with 3 orders and a nonzero timestamp it follows changes instead.
        getNumberOfOrdersInDb {
            if (it == 0 || orderRepositoryRefactored.orderHistoryLastTimestamp == 0L) {
                orderRepositoryRefactored.orderHistoryLastOffset = -1
                fetchHistoryData()
            } else {
                subscribeToOrderHistoryChanges()
            }
        }
        getUserTotalOrders()
    }

    /**
     * Returns true after showing the empty state, so callers skip sending a HistoryData state.
     */
    private fun checkForEmptyState() = if (currentData.isEmpty()) {
        setUiState(UiState.EmptyState)
        true
    } else {
        false
    }

    /**
     * Hide and cancel are keyed by serverUuid and pass the consumable type, and cancel also sends
     * the product uuids. Draft deletion is keyed by the local orderUuid.
     */
    private fun getCancelParams(order: HistoryProductOrderUiData) =
        when (order.swipeAction) {
            is HistoryProductOrderUiData.OrderSwipeAction.HideOrder -> CancelOrderUseCase.Params(
                CancelOrderUseCase.Params.OrderCancelType.HideOrder,
                order.serverUuid,
                consumable = order.consumableType
            )
            is HistoryProductOrderUiData.OrderSwipeAction.DeleteDraft -> CancelOrderUseCase.Params(
                CancelOrderUseCase.Params.OrderCancelType.DraftCancel,
                order.orderUuid
            )

            is HistoryProductOrderUiData.OrderSwipeAction.CancelOrder -> CancelOrderUseCase.Params(
                CancelOrderUseCase.Params.OrderCancelType.CancelOrder,
                order.serverUuid,
                shipmentsUuids = order.orderProductUuids,
                consumable = order.consumableType
            )

        }

    // Reports how many locally stored orders have a server uuid; 0 on error.
    private fun getNumberOfOrdersInDb(callback: (Int) -> Unit) {
        // take(1) reads one snapshot of the stream instead of staying subscribed; an error counts
        // as 0 orders, which leads to a full fetch.
        addDisposable(orderRepositoryRefactored.getOrderHistoryFromDb()
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orders ->
                callback(orders.count { !it.serverUuid.isNullOrEmpty() })
            }, {
                callback(0)
            }))
    }

    /**
     * The results are only written as bug-report user attributes, so they are observed on io
     * rather than the main thread.
     */
    private fun getUserTotalOrders() {
        addDisposable(
            accountRepository
                .getUserTotalOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ response ->
                    response?.dataResult?.let { result ->
                        val totalCardsOrders = result.userFact?.let {
                            // Sums gift cards and postcards, for example 2 + 3 gives "5". A
                            // missing userFact makes both attributes the text "null".
                            it.totalGiftcards + (result.userFact?.totalPostcards ?: 0)
                        }
                        Instabug.setUserAttribute(
                            "Total orders",
                            result.userFact?.totalOrders.toString()
                        )
                        Instabug.setUserAttribute(
                            "Total card orders", totalCardsOrders.toString()
                        )
                    }
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Chains the one-time server update request into observation of the stored history. Later
     * calls use Flowable.just(true) to go straight to observation. Each emission replaces the
     * whole list.
     */
    private fun subscribeToOrderHistoryChanges() {
        addDisposable(
            (if (shouldRequestUpdates) {
                // Cleared before subscribing, so later calls skip the update request even if it
                // fails.
                shouldRequestUpdates = false
                getHistoryDataUpdatesUseCase.getAction(
                    GetHistoryDataUpdatesUseCase.Params(
                        orderRepositoryRefactored.orderHistoryLastTimestamp
                    )
                ).toFlowable()
            } else {
                Flowable.just(true)
            }).flatMap { orderHistoryChangesObserveUseCase.getAction() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Full replace; addOperation = false tells the view to redraw the list
                        // rather than append to it.
                        currentData.clear()
                        currentData.addAll(it)
                        if (!checkForEmptyState()) {
                            setUiState(
                                UiState.HistoryData(
                                    reachedEnd = false,
                                    addOperation = false,
                                    data = it.toMutableList()
                                )
                            )
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * position must be a valid index into currentData when called. The same index is reused when
     * the result arrives, after params were built from that row.
     */
    fun deleteOrCancelOrder(
        position: Int,
        doAfterSuccess: ((position: Int, data: HistoryProductOrderUiData) -> Unit)? = null,
        doAfterFailure: ((position: Int) -> Unit)? = null
    ) {
        // The progress indicator is cleared again in both the success and the error path.
        setUiState(UiState.InProgress(true))
        val params = getCancelParams(currentData[position])
        addDisposable(
            cancelOrderUseCase.getAction(params)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    setUiState(UiState.InProgress(false))
                    if (it) {
                        // Draft deletion and hiding remove the row and pass the removed item on.
                        // Cancelling keeps the row, marks it Cancelled and switches its swipe to
                        // HideOrder, so a second swipe hides it.
                        val affectedOrder = if (params.type == CancelOrderUseCase.Params.OrderCancelType.DraftCancel || params.type == CancelOrderUseCase.Params.OrderCancelType.HideOrder) {
                            currentData.removeAt(position)
                        } else {
                            currentData[position] = currentData[position].copy(
                                status = HistoryProductOrderUiData.HistoryStatus.Cancelled,
                                swipeAction = HistoryProductOrderUiData.OrderSwipeAction.HideOrder
                            )
                            currentData[position]
                        }
                        doAfterSuccess?.invoke(position, affectedOrder)
                    } else {
                        // A false result goes to the failure callback, while a thrown error only
                        // clears the progress indicator.
                        doAfterFailure?.invoke(position)
                    }
                }, RxV2ErrorHandler { setUiState(UiState.InProgress(false)) })
        )
    }

    /**
     * Appends the next page. The pair's first value is passed on as reachedEnd, and its second
     * value holds the fetched rows.
     */
    fun fetchHistoryData() {
        if (fetchingInProgress) return
        addDisposable(
            getHistoryDataUseCase.getAction().doOnSubscribe { fetchingInProgress = true }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doFinally { fetchingInProgress = false }
                .subscribe(
                    {
                        val isRefresh = it.first
                        val existingOrderUuids = currentData.map { it.orderUuid }
                        // Drops orders already shown, matched by orderUuid. Only the new rows are
                        // sent with addOperation = true, so the view appends them. For example, with A
                        // and B shown and [B, C] fetched, only C is added.
                        val newData = it.second.filter { existingOrderUuids.contains(it.orderUuid).not() }
                        currentData.addAll(newData)
                        fetchingInProgress = false
                        if (!checkForEmptyState()) {
                            setUiState(
                                UiState.HistoryData(
                                    reachedEnd = isRefresh,
                                    addOperation = true,
                                    data = newData.toMutableList()
                                )
                            )
                        }
                    },
                    RxV2ErrorHandler {
                        fetchingInProgress = false
                    }
                )
        )
    }

    /**
     * Public restart of the start sequence: cached rows reappear with scrollToTop while data is
     * reloaded.
     */
    fun init() {
        clearDisposables()
        if (currentData.isNotEmpty()) {
            setUiState(
                UiState.HistoryData(
                    reachedEnd = false, addOperation = false, scrollToTop = true, data = currentData.toMutableList()
                )
            )
        } else {
            setUiState(UiState.Loading)
        }
        getNumberOfOrdersInDb {
            if (it == 0 || orderRepositoryRefactored.orderHistoryLastTimestamp == 0L) {
                orderRepositoryRefactored.orderHistoryLastOffset = -1
                fetchHistoryData()
            } else {
                subscribeToOrderHistoryChanges()
            }
        }
        getUserTotalOrders()
    }

    fun onHistoryOrderClicked(position: Int) {
        // Ignores -1 and indexes past the end of currentData.
        if (position >= currentData.size || position == -1) {
            return
        }
        val clickData = currentData[position]
        // A draft resumes in the product flow, as the home screen's drafts do.
        if (clickData.status is HistoryProductOrderUiData.HistoryStatus.Draft) {
            setUiAction(UiAction.ContinueDraft(clickData))
            return
        }
        // Orders with more than one address open the order summary. Otherwise the shipment summary
        // opens with the first product server uuid, or an empty string if there is none.
        if (clickData.addresses.count() > 1) {
            setUiAction(UiAction.StartOrderSummaryScreen(clickData.orderUuid))
        } else {
            setUiAction(
                UiAction.StartShipmentSummaryScreen(
                    clickData.orderUuid,
                    clickData.orderProductServerUuids.firstOrNull() ?: "",
                    clickData.consumableType
                )
            )
        }
    }

    fun onOrderSwiped(position: Int) {
        if (position >= currentData.size) {
            return
        }
        val toCancel = currentData[position]
        // Only asks the view for a confirmation dialog; the actual change happens later in
        // deleteOrCancelOrder with the same position.
        when (toCancel.swipeAction) {
            is HistoryProductOrderUiData.OrderSwipeAction.HideOrder -> {
                setUiAction(UiAction.ShowHideOrderDialog(position))
            }

            is HistoryProductOrderUiData.OrderSwipeAction.DeleteDraft -> {
                setUiAction(UiAction.ShowDraftDeleteDialog(position))
            }

            is HistoryProductOrderUiData.OrderSwipeAction.CancelOrder -> {
                // The address count splits the dialogs the same way as clicks do, and the
                // single-product dialog also gets the consumable's handle.
                if (toCancel.addresses.count() > 1) {
                    setUiAction(UiAction.ShowCancelMultipleProductOrderDialog(position))
                } else {
                    setUiAction(
                        UiAction.ShowCancelSingleProductOrderDialog(
                            position,
                            toCancel.consumableType.toHandle()
                        )
                    )
                }
            }

        }
    }

    fun onStartPostcardClicked() {
        setUiAction(UiAction.StartPostcardFlow)
    }

    /**
     * Uses LiveData.setValue, which must run on the main thread; the internal callers reach it
     * from callbacks observed on the main thread.
     */
    fun setUiAction(action: UiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: UiState) {
        mUiState.value = state
    }

    /**
     * Triggers a credit check and ignores the result; any effect comes from the repository call
     * itself.
     */
    fun updateUserCredits() {
        addDisposable(
            accountRepository.checkAccountCredits()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({}, RxV2ErrorHandler())
        )
    }
}
