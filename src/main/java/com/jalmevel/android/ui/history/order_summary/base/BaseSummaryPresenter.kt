/*
 * Presenter for order-history summary screens that turns numeric call-to-action codes from a bus
 * into dialogs, navigation, cancellations, resends, address edits and draft sending. init()
 * captures the current product once and re-runs payment determination whenever a
 * premium-membership event arrives; subscribeToCTAEvents and subscribeToActivityResults must be
 * called separately to wire the CTA bus and activity results. Mutable fields (currentOrder,
 * currentProduct, cardId and the ids saved by editAddress) carry context from a CTA to its later
 * completion, such as the edit-address activity result. Sending a draft waits for a filtered event
 * on the editing bus, then determines payment and posts any cost result to the payment bus. Every
 * subscription is handed to disposeOnUnbindView so it is tied to the bound view.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.isAllProductsDraft
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.base.PaymentFlowPresenter
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditedEvent
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.ui.history.order_summary.send_product.ProgressMessage
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.Single
import io.reactivex.SingleSource

import java.net.SocketTimeoutException

/**
 * Generic over the view type V; paymentRepository is passed only to PaymentFlowPresenter, and
 * historyCTABus is the one private dependency, read only by subscribeToCTAEvents.
 */
open class BaseSummaryPresenter<V : BaseSummaryView>(
    private val historyCTABus: HistoryCTABus,
    val productRepository: ProductRepository,
    val orderRepository: OrderRepository,
    val orderRepositoryRefactored: OrderRepositoryRefactored,
    val addressRepository: AddressRepository,
    val cancelShipmentsManager: CancelShipmentsManager,
    val resendShipmentManager: ResendShipmentManager,
    val postcardRepository: PostcardRepository,
    paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val postPaymentUseCase: PostPaymentUseCase,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val accountRepository: AccountRepository,
    val orderEditingBus: OrderEditingBus
) : PaymentFlowPresenter<V>(
    paymentRepository
) {

    /**
     * Not assigned anywhere in this class; continueDraft and determinePayment dereference it with
     * !!, so it must be set before CTA codes 2, 3 or 5 or a premium event are handled.
     */
    var currentOrder: Order2? = null
    /**
     * Filled once by subscribeToCurrentProduct and may stay null; readers fall back to a null
     * handle, groupHandle "PC" or uuid "".
     */
    var currentProduct: com.jalmevel.android.objecttypes.products.info.Product? = null

    /**
     * Becomes true after the first report-issue dialog in CTA code 14, which changes how later
     * taps without a cardId are handled.
     */
    private var seenReportOrderIssue = false

    /**
     * Saved by editAddress; shipmentServerUuid is later read by editAddressDone to pick the
     * shipment to update, while editAddressUuid is only passed to the address form.
     */
    private var editAddressUuid = ""
    private var shipmentServerUuid = ""

    /**
     * Set by editAddress and read by code 14 and by the contact-us fallback in editAddressDone; it
     * stays empty until an address edit starts.
     */
    internal var cardId = ""

    /**
     * Hook for subclasses, called only after the whole address-update chain in editAddressDone
     * returns true.
     */
    open fun onAddressChanged() {}

    fun init() {
        subscribeToCurrentProduct()
        subscribeToUserJoinedPremiumMembership()
    }

    /**
     * take(1) keeps only the first emitted product, so later product changes do not update
     * currentProduct.
     */
    private fun subscribeToCurrentProduct() {
        disposeOnUnbindView(
            productRepository.currentProductStreamOnce.take(1)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { product -> currentProduct = product },
                    RxV2ErrorHandler())
        )
    }

    /**
     * Only successful results are handled; a missing intent or "address" extra yields null, which
     * editAddressDone treats as a failed edit.
     */
    fun subscribeToActivityResults(activityLink: ReactiveActivityLink) {
        disposeOnUnbindView(
            activityLink
                .activityResults()
                .filter { SubscribeToActivityResultsFilter(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ result ->
                    if (result.isSuccessful) {
                        val editedAddress = result.intent?.getSerializableExtra("address") as AddressUi?
                        editAddressDone(editedAddress)
                    }
                }, RxV2ErrorHandler {})
        )
    }

    /**
     * Each matching premium event re-runs determinePayment, which needs currentOrder to be set.
     */
    private fun subscribeToUserJoinedPremiumMembership() {
        disposeOnUnbindView(
            PremiumBus.get()
                .events
                .filter { UserJoinedPremiumMembershipFilter(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    determinePayment()
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Not called by init, so CTA events are ignored until a caller subscribes here.
     */
    internal fun subscribeToCTAEvents() {
        disposeOnUnbindView(
            historyCTABus
                .events
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { event -> startCTA(event) },
                    RxV2ErrorHandler {})
        )
    }

    /**
     * Dispatches on the integer code; codes not listed, such as 11, are silently ignored.
     */
    private fun startCTA(event: HistoryCTAEvent) {
        when (event.event) {
            1 -> {
                // The analytics event is sent only when every product in the order is a draft, but
                // the copy happens for any order.
                if (event.order?.isAllProductsDraft() == true) {
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                        "orderHistoryCopyDraftTapped",
                        AnalyticsService.IN_HOUSE
                    ))
                }
                copyProduct(event, currentProduct?.handle)
            }
            2 -> {
                sendDraft()
            }
            // Codes 3 and 5 share the same handler.
            3, 5 -> continueDraft()
            4 -> deleteDraft(event)
            6 -> cancelSingleProductOrder(event)
            7 -> cancelWholeOrder(event)
            8 -> {
                view().moveToMessagePage()
                // The page always switches, but the greeting-card editor opens only for a
                // GreetingCardOrder.
                if(event.order is GreetingCardOrder)
                    view().editGreetingCard(event.order as GreetingCardOrder, event.cardId)
            }
            9 -> {
                view().moveToAddressPage()
                editAddress(event)
            }
            10 -> {
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                    "orderHistoryWheresMyOrderTapped",
                    AnalyticsService.IN_HOUSE
                ))
                whereIsMyOrder(event)
            }
            12 -> {
                view().moveToMessagePage()
                // The order is cast to PostcardOrder without a check, so this code expects a
                // postcard order.
                editPostcard(event.order as PostcardOrder, event.cardId)
            }
            13 -> {
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                    "orderHistoryOrderDidNotArriveTapped",
                    AnalyticsService.IN_HOUSE
                ))
                productDidntArrive(event)
            }
            14 -> {
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                    "orderHistoryOrderIsntAsExpectedTapped",
                    AnalyticsService.IN_HOUSE
                ))
                // Trace: cardId "x" always opens the report flow; cardId "" with
                // seenReportOrderIssue false opens it once and sets the flag; cardId "" afterwards
                // shows the not-as-expected dialog instead.
                val firstProductIssue = cardId.isEmpty() && !seenReportOrderIssue
                // With no current order the report receives an empty id and the Postcard
                // consumable type.
                val orderID = currentOrder?.serverUuid ?: ""
                if (cardId.isEmpty() && !firstProductIssue) {
                    view().orderNotAsExpectedDialog()
                } else {
                    seenReportOrderIssue = true
                    view().reportOrderIssue(
                        orderID,
                        currentOrder?.consumableType ?: Consumable.Postcard
                    )
                }
            }
        }
    }

    /**
     * The emitted credits value is discarded; only the call itself matters here, after a fully
     * successful cancellation.
     */
    internal fun updateUserCredits() {
        disposeOnUnbindView(
            accountRepository.checkAccountCredits()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ _ -> }, RxV2ErrorHandler())
        )
    }

    private fun copyProduct(event: HistoryCTAEvent,  productHandle: String? = null) {
        view().copyProduct(event, productHandle)
    }

    private fun deleteDraft(event: HistoryCTAEvent) {
        val uuid = event.order?.uuid
        // No dialog appears for a null or empty uuid; analytics and the delete run only inside the
        // confirmation callback.
        if (!uuid.isNullOrEmpty()) view().showDeleteDraftDialog {
            analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                "orderHistoryDraftDeleteTapped",
                AnalyticsService.IN_HOUSE
            ))
            DeleteDraftAction(event, this, uuid).invoke()
        }
    }

    private fun cancelSingleProductOrder(event: HistoryCTAEvent) {
        val address = getRecipientAddress(event)
        // The dialog appears only when the order has a product type and a recipient address was
        // found; otherwise the tap does nothing.
        if (event.order?.productType != null && address != null) {
            val type = event.order!!.productType

            view().showCancelSingleProductOrderDialog(type, CancelSingleProductOrderAction(this, event, address))
        }
    }

    private fun cancelWholeOrder(event: HistoryCTAEvent) {
        if (event.order?.productType != null) {
            // After confirmation the cancel call is chosen by order class; other order classes do
            // nothing.
            view().showCancelCardsOrderDialog {
                when (event.order) {
                    is PostcardOrder -> cancelPostcardOrder(event.order as PostcardOrder)
                    is GreetingCardOrder -> cancelGreetingCardOrder(event.order as GreetingCardOrder)
                }
            }
        }
    }

    internal fun cancelPostcardOrder(postcardOrder: PostcardOrder) {
        disposeOnUnbindView(
            cancelShipmentsManager.cancelWholePostcardOrder(postcardOrder)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ results ->
                    view().showLoadingProgressDialog(null, false)
                    // One Boolean per cancelled shipment; [true, true] counts as success and
                    // refreshes credits, [true, false] shows the failure dialog. An empty list
                    // also counts as success, since all() is true for it.
                    if (results.all { it }) {
                        updateUserCredits()
                        view().showCancelCardsOrderResultDialog(true)
                    } else {
                        view().showCancelCardsOrderResultDialog(false)
                    }
                }, RxV2ErrorHandler { view().showLoadingProgressDialog(null, false) })
        )
    }

    /**
     * Same flow as cancelPostcardOrder, using the greeting-card cancel call of the manager.
     */
    internal fun cancelGreetingCardOrder(greetingCardOrder: GreetingCardOrder) {
        disposeOnUnbindView(
            cancelShipmentsManager.cancelWholeGreetingCardOrder(greetingCardOrder)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ results ->
                    view().showLoadingProgressDialog(null, false)
                    if (results.all { it }) {
                        updateUserCredits()
                        view().showCancelCardsOrderResultDialog(true)
                    } else {
                        view().showCancelCardsOrderResultDialog(false)
                    }
                }, RxV2ErrorHandler { view().showLoadingProgressDialog(null, false) })
        )
    }

    /**
     * Finds the card matching event.cardId and falls back to the first postcard or the base card;
     * the base card may be null, and product types other than "PC" and "GC" give null.
     */
    private fun getRecipientAddress(event: HistoryCTAEvent): AddressUi? {
        return when (event.order!!.productType) {
            "PC" -> {
                val casted = event.order as PostcardOrder
                val card = casted.postcards.find { it.uuid == event.cardId } ?: casted.firstProduct
                card.address
            }
            "GC" -> {
                val casted = event.order as GreetingCardOrder
                val card =
                    casted.addressedCards.find { it.uuid == event.cardId } ?: casted.baseCard
                card?.address
            }
            else -> null
        }
    }

    private fun editAddress(event: HistoryCTAEvent) {
        // These values must be stored before the activity starts because the result arrives later
        // through subscribeToActivityResults, which has no access to this event.
        editAddressUuid = event.addressId
        shipmentServerUuid = event.shipmentUuid
        cardId = event.cardId
        val type = currentProduct?.groupHandle ?: "PC"
        val options = AddressFormViewModel.AddressFormOptions(
                formType = AddressFormViewModel.FormType.FULL,
                addressToEdit = editAddressUuid,
                isFromOrderHistory = true,
                productType = type
        )
        view().startEditAddressActivity(options)
    }

    private fun productDidntArrive(event: HistoryCTAEvent) {
        // Only postcard and greeting-card orders can be resent; any other order gets the generic
        // did-not-arrive dialog.
        when (event.order) {
            is PostcardOrder, is GreetingCardOrder -> resendCard(event)
            else -> view().orderDidntArriveDialog()
        }
    }

    private fun resendCard(event: HistoryCTAEvent) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
            "orderHistoryOrderResendTapped",
            AnalyticsService.IN_HOUSE
        ))

        view().showResendProductDialog(ResendCardAction(this, event))
    }

    private fun editPostcard(order: PostcardOrder, cardId: String) {
         view().editPostcard(order, cardId)
    }

    private fun continueDraft() {
        // Opens the product flow for the current order with the flag set to true, then closes this
        // screen.
        view().startProductFlow(currentOrder!!, currentProduct?.handle, true)
        view().finishActivity()
    }

    private fun sendDraft() {
        // The upload listener is registered before view().sendDraft(), so it is already subscribed
        // when the view is told to send; payment is determined only after the upload step
        // succeeds.
        uploadProductImages {
            determinePayment()
        }
        view().sendDraft()
    }

    /**
     * take(1) handles only the first event passing the filter, so the progress event posted back
     * to the same bus in doOnNext cannot re-trigger this chain. Mapping runs on the IO scheduler,
     * and a failure closes the send screen and shows an error.
     */
    private fun uploadProductImages(onSuccess: () -> Unit) {
        disposeOnUnbindView(
            orderEditingBus.events
                .filter { UploadProductImagesFilter(it) }
                .take(1)
                .doOnNext {
                    orderEditingBus.post(OrderEditedEvent(
                        event = 46,
                        progressMessage = ProgressMessage.Uploading
                    ))
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .map { EmptyProductImagesProvider(it) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    onSuccess()
                }, RxV2ErrorHandler { e ->
                    view().closeSendProductScreen()
                    showErrorDialog("failure with file upload", e)
                })
        )
    }

    private fun determinePayment() {
        // The Credits progress message is posted before the request starts; event 47 follows only
        // on success.
        orderEditingBus.post(OrderEditedEvent(
            event = 46,
            progressMessage = ProgressMessage.Credits
        ))

        disposeOnUnbindView(
            determinePaymentUseCase.getAction(
                DeterminePaymentParams(
                    orderUuid = currentOrder!!.uuid,
                    productUuid = currentProduct?.uuid ?: "",
                    consumableType = currentOrder!!.productType ?: "PC")
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ result ->
                    showPaymentRequest(result)
                    orderEditingBus.post(OrderEditedEvent(event = 47))
                }, RxV2ErrorHandler { e ->
                    view().closeSendProductScreen()
                    showErrorDialog("failure determining payment type", e)
                }))
    }

    /**
     * Promo error codes 20 to 22 get a fixed message, any other code has its code and message
     * added; the send screen is closed in every case.
     */
    private fun handleCompleteOrderError(error: DataError) {
        when (error.errorCode) {
            20, 21, 22 -> showErrorDialog("failure completing/sending order, promo error", null)
            else -> {
                val message = "failure completing/sending order, error = " + error.errorCode + " msg = " + error.errorMessage
                showErrorDialog(message, null)
            }
        }
        view().closeSendProductScreen()
    }

    private fun editAddressDone(editedAddress: AddressUi?) {
        // A null address skips the server update and shows the failure dialog with a contact-us
        // option for the current cardId.
        if (editedAddress == null) {
            view().showEditAddressFailDialog { view().startContactUsEmailIntent(cardId) }
            return
        }
        // The update dialog opened here is hidden again on both the success and the error path.
        view().showUpdateOrderDialog(true)

        // Three steps in order: update the shipment on the server, then save the address to the
        // address book (only if the update returned true), then notify that the order changed. A
        // false result carries through unchanged to the final check.
        disposeOnUnbindView(orderRepository
            .updateShipmentAddress(currentOrder, shipmentServerUuid, editedAddress)
            .flatMap { result -> EditAddressDoneSaver(this, editedAddress)(result) }
            .flatMap { result -> EditAddressDoneNotifier(this)(result as Boolean) as SingleSource<Boolean> }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ result ->
                view().showUpdateOrderDialog(false)
                // A false result from any of the three steps shows the same failure dialog as a
                // thrown error; only true reaches onAddressChanged.
                if (!result) {
                    view().showEditAddressFailDialog { view().startContactUsEmailIntent(cardId) }
                } else {
                    onAddressChanged()
                }
            }, RxV2ErrorHandler { error ->
                view().showUpdateOrderDialog(false)
                view().showEditAddressFailDialog{ view().startContactUsEmailIntent(cardId) }
            }))
    }

    private fun showPaymentRequest(payment: DeterminePaymentResult) {
        // Only cost results are posted to the payment bus, with code 8; any other result type is
        // dropped without feedback.
        if (payment is DeterminePaymentResult.CostInterface) {
            PaymentBus.get().post(PaymentEvent(
                8,
                payment
            ))
        }
    }

    private fun whereIsMyOrder(event: HistoryCTAEvent) {
         view().whereIsMyOrder(event)
    }

    private fun showErrorDialog(cause: String, throwable: Throwable?) {
        // The error is reported in every case; only a SocketTimeoutException gets the slow-network
        // dialog, and everything else, including a null throwable, gets the generic send-order
        // error.
        reportError(cause, throwable)
        if (throwable != null && throwable is SocketTimeoutException) {
            view().showSlowNetworkDialog()
        } else {
            view().startErrorDialog(R.string.error_send_order_generic)
        }
    }

}
