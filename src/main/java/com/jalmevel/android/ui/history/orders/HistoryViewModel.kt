/*
 * Backs the order history screen: it checks the network, shows a loading state, subscribes to the
 * repository's order history and reports screen-view analytics each time the history emits. The
 * cancel, delete and hide methods each start one Rx call and register its disposable with
 * addDisposable, so these calls share that disposal with the history subscription. Cancel results
 * go back to the caller through a Boolean callback on the main thread. Taps and swipes become
 * one-shot HistoryUiActions on viewAction, and swipes pick their dialog from the status rules in
 * getOrderHiddenCtaState. init must run first for anything to load.
 */
package com.jalmevel.android.ui.history.orders

import androidx.lifecycle.LiveData
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.canBeEdited
import com.jalmevel.android.objecttypes.products.scheduledPostageDate
import com.jalmevel.android.objecttypes.products.isAllProductsProcessing
import com.jalmevel.android.objecttypes.products.isAllProductsScheduled
import com.jalmevel.android.objecttypes.products.productCanBeHidden
import com.jalmevel.android.objecttypes.products.productsCanBeCanceled
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.utils.NetworkUtils
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

/**
 * The four repositories and managers are injected and left public; every network or storage call
 * in this class goes through one of them.
 */
class HistoryViewModel @Inject constructor(
    val orderRepository: OrderRepository,
    val productRepository: ProductRepository,
    val cancelShipmentsManager: CancelShipmentsManager,
    val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    /**
     * State and actions are SingleLiveEvent, so each value is a one-shot event, and the screen
     * reads them only through the read-only viewState and viewAction below.
     */
    private val mViewState = SingleLiveEvent<HistoryUIState>()
    private val mViewAction = SingleLiveEvent<HistoryUiActions>()
    private val mNetworkUnavailable = SingleLiveEvent<Boolean>()
    private var ordersData: MutableList<Order2> = mutableListOf()

    /**
     * init resets this flag to false each time it runs.
     */
    private var reachedLastPage: Boolean = false

    val viewState: LiveData<HistoryUIState>
        get() = mViewState
    val viewAction: LiveData<HistoryUiActions>
        get() = mViewAction

    /**
     * Each call starts a new history subscription on top of any earlier one, because the older
     * disposable is only collected and not replaced.
     */
    fun init() {
        reachedLastPage = false
        subscribeToOrderHistory()
    }

    fun getHistoryOrdersWithLimitAndOffset(limit: Int, offset: Int) {

    }


    /**
     * When the network check fails, it emits true on mNetworkUnavailable and returns before the
     * Loading state is set, so the screen gets the offline event instead of a spinner.
     */
    private fun subscribeToOrderHistory() {
        if (!NetworkUtils.isNetworkAvailable()) {
            mNetworkUnavailable.setValue(true)
            return
        }
        mViewState.setValue(HistoryUIState.Loading)
        val historyOberservable = orderRepository.orderHistory
        val disposable = historyOberservable
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .subscribe(
                {
                    // Requests the first page on each history emission: ORDER_LOAD_LIMIT of 20
                    // orders at offset 0.
                    getHistoryOrdersWithLimitAndOffset(ORDER_LOAD_LIMIT, offset = 0)
                    analyticsRepository.reportAnalyticsEvent(
                        SimpleAnalyticsReport(
                            "HistoryScreenViewed"
                        )
                    )
                    // The first event goes through reportAnalyticsEvent without a named service,
                    // and this one is routed to Leanplum.
                    analyticsRepository.reportAnalyticsEvent(
                        SimpleAnalyticsReport(
                            "View order history",
                            AnalyticsService.LEANPLUM
                        )
                    )
                } /* success */,
                RxV2ErrorHandler { it.localizedMessage }/* error */
            )
        addDisposable(disposable)
    }

    /**
     * The cancel methods all work the same way: the manager's result is observed on the main
     * thread, so the callback can update views directly. The callback runs only when the manager
     * emits, and errors go to RxV2ErrorHandler.
     */
    fun cancelCanvasShipment(canvasOrder: CanvasOrder, cancelResult: (state: Boolean) -> Unit) {
        val disposable = cancelShipmentsManager.cancelCanvas(canvasOrder)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { isSuccess ->
                    cancelResult(isSuccess)
                },
                RxV2ErrorHandler {

                }
            )
        addDisposable(disposable)
    }

    fun cancelGreetingCardShipment(
        greetingCardOrder: GreetingCardOrder,
        greetingCard: GreetingCard,
        cancelResult: (state: Boolean) -> Unit
    ) {
        // The card must already have a UUID, because the !! throws before any cancel request is
        // made if getUuid() returns null.
        val disposable = cancelShipmentsManager.cancelGreetingCard(
            greetingCardOrder,
            greetingCard.getUuid()!!
        )
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { isSuccess ->
                    cancelResult(isSuccess)
                },
                RxV2ErrorHandler {

                }
            )
        addDisposable(disposable)
    }

    fun cancelPhotoFrameShipment(
        photoFrameOrder: PhotoFrameOrder,
        cancelResult: (state: Boolean) -> Unit
    ) {
        val disposable = cancelShipmentsManager.cancelPhotoFrame(photoFrameOrder)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { isSuccess ->
                    cancelResult(isSuccess)
                },
                RxV2ErrorHandler {

                }
            )
        addDisposable(disposable)
    }

    fun cancelPostcardShipment(
        postcardOrder: PostcardOrder,
        postcard: Postcard,
        cancelResult: (state: Boolean) -> Unit
    ) {
        // The postcard must already have a UUID, because the !! throws if uuid is null.
        val disposable =
            cancelShipmentsManager.cancelPostcard(postcardOrder, postcard.uuid!!)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { isSuccess ->
                        cancelResult(isSuccess)
                    },
                    RxV2ErrorHandler {

                    }
                )
        addDisposable(disposable)
    }

    /**
     * The manager emits one result per shipment, and the callback gets true only if every one
     * succeeded: [true, true] gives true and [true, false] gives false. An empty collection gives
     * true, because all on no elements is true.
     */
    fun cancelWholeGreetingCardOrder(
        greetingCardOrder: GreetingCardOrder,
        cancelResult: (state: Boolean) -> Unit
    ) {
        val disposable = cancelShipmentsManager.cancelWholeGreetingCardOrder(greetingCardOrder)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { areAllSuccess ->
                    cancelResult(areAllSuccess.all { isSuccess -> isSuccess })
                },
                RxV2ErrorHandler {

                }
            )
        addDisposable(disposable)

    }

    /**
     * Reduces the per-shipment results with all(), the same way as the whole greeting card order.
     */
    fun cancelWholePostcardOrder(
        postcardOrder: PostcardOrder,
        cancelResult: (state: Boolean) -> Unit
    ) {
        val disposable = cancelShipmentsManager.cancelWholePostcardOrder(postcardOrder)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { areAllSuccess ->
                    cancelResult(areAllSuccess.all { isSuccess -> isSuccess })
                },
                RxV2ErrorHandler {

                }
            )
        addDisposable(disposable)
    }

    /**
     * The repository call runs on the IO scheduler and its result is handled on the main thread.
     */
    fun deleteDraft(uuid: String?) {
        val obs = productRepository.deleteOrder(uuid)
        val disposable = obs
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(//Todo what wil be the value of this var
                { aLong ->
                    if (aLong != null && aLong == 0) {
                        // An emitted value of 0 is taken as nothing deleted and triggers the error
                        // action, and any other non-null value produces no UI action.
                        mViewAction.value = HistoryUiActions.ShowErrorDeletingDraft
                    }
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    /**
     * The branch order decides the result, so a draft always gets DRAFT_DELETE even if its other
     * checks would pass. If the products can be cancelled and updated is less than HALF_HOUR
     * (1800) behind Timestamp.now(), the result is ORDER_CANCEL; at 2000 behind, the code falls
     * through to the scheduled-postage check. Otherwise the result is ORDER_HIDE, and ORDER_EDIT
     * is not among the results.
     */
    fun getOrderHiddenCtaState(order: Order2): Int {
        val res: Int
        val lastUpdatedSinceNow = Timestamp.now() - order.updated
        val recentOrder = lastUpdatedSinceNow < HALF_HOUR
        res = if (ORDER_STATUS_DRAFT == order.orderStatus) {
            Order2.DRAFT_DELETE
        } else if (order.productsCanBeCanceled() && recentOrder) {
            Order2.ORDER_CANCEL
        } else if (order.isAllProductsScheduled() &&
            PostageDateValidator.enoughTimeToCancel(order.scheduledPostageDate)
        ) {
            Order2.ORDER_CANCEL
        } else if (order.productCanBeHidden()) {
            Order2.ORDER_HIDE
        } else {
            Order2.ORDER_HIDE
        }
        return res
    }

    /**
     * StartHideOrder carries the same orderId, so the screen can find the row. It is sent only
     * after the repository call succeeds, on the main thread.
     */
    fun hideOrder(orderId: String) {
        val hideOrderObserver = orderRepository.hideOrder(orderId)
        val disposable = hideOrderObserver
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { mViewAction.setValue(HistoryUiActions.StartHideOrder(orderId)) },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)

    }

    /**
     * Exposes the offline event that subscribeToOrderHistory emits when the network check fails.
     */
    fun onNetworkNotAvailable(): SingleLiveEvent<Boolean> = this.mNetworkUnavailable

    // Ui callbacks
    fun onCreatePCClicked() {
        mViewAction.setValue(HistoryUiActions.StartPostcardFlow)
    }

    fun onOrderClicked(order: Order2) {
        // A null or empty serverUuid marks an order that has not reached the server, so it is
        // reported as a draft tap.
        val eventName =
            if (order.serverUuid.isNullOrEmpty()) "Tap draft product" else "Tap ordered product"
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                eventName,
                AnalyticsService.LEANPLUM
            )
        )
        // Launch new order summary screen if multiple addresses were used
        if (order.addresses.size < 2) {
            // With 0 or 1 address the order is opened at the shipment level, using the first
            // shipment's id, or an empty string when none is found.
            val shipmentId = getSingleShipmentCardId(order)
            mViewAction.setValue(HistoryUiActions.StartShipmentSummaryScreen(order, shipmentId))
        } else {
            mViewAction.setValue(HistoryUiActions.StartOrderSummaryScreen(order))
        }
    }

    fun onOrderSwiped(order: Order2, position: Int) {
        // getOrderHiddenCtaState returns one of the first three constants here, and the dialog
        // action carries the list position so the screen can update that row.
        val ctaState = getOrderHiddenCtaState(order)
        when (ctaState) {
            Order2.ORDER_CANCEL -> mViewAction.setValue(HistoryUiActions.StartCancelOrderDialog(order, position))
            Order2.ORDER_HIDE -> mViewAction.setValue(HistoryUiActions.StartHideOrderDialog(order, position))
            Order2.DRAFT_DELETE -> mViewAction.setValue(
                HistoryUiActions.StartDeleteDraftOrderDialog(
                    order,
                    position
                )
            )
            Order2.ORDER_EDIT -> {
            }// noop
        }
    }

    fun onOrderHideClicked(order: Order2) {
        if (ORDER_STATUS_DRAFT != order.orderStatus &&
            !(order.isAllProductsProcessing() && order.canBeEdited()) &&
            order.isAllProductsScheduled()
        ) {
            PostageDateValidator.enoughTimeToCancel(order.scheduledPostageDate)
        }
    }

    //Todo rewise
    private fun getSingleShipmentCardId(order: Order2): String {
        // Picks the first postcard or addressed card, or else the single canvas or photo frame.
        // Any other order type, an empty list or a null UUID yields an empty string.
        var shipmentId: String? = ""
        if (order is PostcardOrder) {
            shipmentId = order.postcards.firstOrNull()?.uuid
        } else if (order is GreetingCardOrder) {
            shipmentId = order.addressedCards.firstOrNull()?.getUuid()
        } else if (order is CanvasOrder) {
            shipmentId = order.canvas.getUuid()
        } else if (order is PhotoFrameOrder) {
            shipmentId = order.photoFrame.getUuid()
        }
        return shipmentId ?: ""
    }

    companion object {
        /**
         * HALF_HOUR is compared against the difference between Timestamp.now() and order.updated.
         * ORDER_STATUS_DRAFT must match orderStatus exactly, because it is compared with ==.
         */
        const val HALF_HOUR = 1800
        const val ORDER_LOAD_LIMIT = 20
        const val ORDER_STATUS_DRAFT = "Draft"
    }
}
