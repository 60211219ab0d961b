/*
 * Shows the shipment summary for one card of an order. It streams the order, resolves its product
 * and shipment method, fetches the shipment history, and then pushes the title, CTA buttons,
 * address, country system message, status or tracking line and gift details to the view. init must
 * store shipmentCardId before it starts the order stream, the CTA events and the activity results,
 * because every later lookup keys on that id. The stream runs once at start and again each time
 * onAddressChanged pushes into addressUpdatedSubject. Work is subscribed on the IO scheduler,
 * results are handled on the main thread, and the subscription is handed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.getShipmentMethodTypeUuid
import com.jalmevel.android.objecttypes.products.orderDelaysInfo
import com.jalmevel.android.objecttypes.products.productServerUuid
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ShipmentSummaryPresenter @Inject constructor(
    val deviceRepository: DeviceRepository,
    addressRepository: AddressRepository,
    productRepository: ProductRepository,
    orderRepository: OrderRepository,
    orderRepositoryRefactored: OrderRepositoryRefactored,
    val productRepositoryRefactored: ProductRepositoryRefactored,
    val greetingCardRepository: GreetingCardRepository,
    historyCTABus: HistoryCTABus,
    cancelShipmentsManager: CancelShipmentsManager,
    resendShipmentManager: ResendShipmentManager,
    postcardRepository: PostcardRepository,
    paymentRepository: PaymentRepository,
    analyticsRepository: AnalyticsRepository,
    postPaymentUseCase: PostPaymentUseCase,
    determinePaymentUseCase: DeterminePaymentUseCase,
    accountRepository: AccountRepository,
    orderEditingBus: OrderEditingBus,
    val analyticsInteractor: HistoryAnalyticsInteractor
) : BaseSummaryPresenter<ShipmentSummaryView>(
    historyCTABus, productRepository, orderRepository, orderRepositoryRefactored, addressRepository,
    cancelShipmentsManager, resendShipmentManager, postcardRepository, paymentRepository, analyticsRepository,
    postPaymentUseCase, determinePaymentUseCase, accountRepository, orderEditingBus
) {

    /**
     * Uuid of the card this screen summarises. It is empty until init. If no card matches it,
     * setShipmentInfo falls back to the order's first card, but getTrackingInfo does not.
     */
    internal var shipmentCardId: String = ""

    /**
     * Created with no initial value, so the Flowable.just(1) merged beside it supplies the first
     * trigger. Each onNext restarts the order query through the first switchMap.
     */
    private var addressUpdatedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Yields an empty result when the order has no shipment method type uuid or when the
     * repository returns null. Either way, the zip in subscribeToOrder still gets a value.
     */
    fun getShipmentMethod(order: Order2): Single<OptionalResult<ShipmentMethodEntity>> {
        val shipmentMethodUuid = order.getShipmentMethodTypeUuid()

        return if (shipmentMethodUuid != null) {
            productRepositoryRefactored.getShipmentMethodForProductByUuid(
                order.currentProductUuid,
                shipmentMethodUuid
            )
                ?: Single.just(OptionalResult.empty())
        } else {
            Single.just(OptionalResult.empty())
        }
    }

    /**
     * Error countries are checked first, so a country listed under both error and warning gets the
     * red error banner. A missing message text still shows the banner, with an empty string. A
     * null address hides it.
     */
    private fun getSystemMessageIfApplicable(address: AddressUi?) {
        if (address == null) {
            view().showSystemMessage(false)
            return
        }
        val systemMessages = deviceRepository.systemMessages

        val errorCountries = systemMessages?.error?.countries ?: emptyList()
        val warningCountries = systemMessages?.warning?.countries ?: emptyList()

        val isFromErrorCountry = errorCountries.contains(address.countryId)
        val isFromWarningCountry = warningCountries.contains(address.countryId)

        when {
            isFromErrorCountry -> {
                view().showSystemMessage(
                    true,
                    systemMessages?.error?.messageLong ?: "",
                    R.color.tn_red
                )
            }
            isFromWarningCountry -> {
                view().showSystemMessage(
                    true,
                    systemMessages?.warning?.messageLong ?: "",
                    R.color.tn_orange
                )
            }
            else -> {
                view().showSystemMessage(false)
            }
        }
    }

    /**
     * Matches the card by exact uuid with no fallback to the first card, so an unmatched cardId
     * gives null and no tracking link. Order types other than postcards and greeting cards also
     * give null.
     */
    private fun getTrackingInfo(order: Order2, cardId: String): String? {
        return when (order) {
            is PostcardOrder -> {
                return order.postcards.firstOrNull { it.uuid == cardId }?.trackingNumber
            }
            is GreetingCardOrder -> {
                return order.addressedCards.firstOrNull { it.uuid == cardId }?.trackingNumber
            }
            else -> null
        }
    }

    private fun onGiftHelpCentreTap() {
        view().startHelpCentreScreen()
    }

    /**
     * The defaults stay in place when the order is neither type or has no cards. In that case
     * cardType is Postcard, the serial is 0, the address is null and the status is empty.
     */
    private fun setShipmentInfo(
        order: Order2,
        shipmentMethod: OptionalResult<ShipmentMethodEntity>
    ) {
        var cardType: Consumable = Consumable.Postcard
        var postageDate: Long? = 0L
        var address: AddressUi? = null
        var status = ""
        var shipmentSerial = 0L
        var giftVariant: GiftVariantUi? = null
         when (order) {
            is PostcardOrder -> {
                val shipment =
                    order.postcards.firstOrNull { it.uuid == shipmentCardId } ?: order.postcards.firstOrNull()
                if (shipment != null) {
                    shipmentSerial = shipment.serialId
                    address = shipment.address
                    status = shipment.status
                    postageDate = shipment.postageDate
                    giftVariant = shipment.giftVariant
                }
                cardType = Consumable.Postcard
            }
            is GreetingCardOrder -> {
                val shipment = order.addressedCards.firstOrNull { it.uuid == shipmentCardId }
                    ?: order.addressedCards.firstOrNull()
                if (shipment != null) {
                    shipmentSerial = shipment.serialId
                    address = shipment.address
                    status = shipment.status
                    postageDate = shipment.postageDate
                    giftVariant = shipment.giftVariant
                }
                // A greeting card with no per-card status uses the base card's status instead.
                if (status.isEmpty()) {
                    status = order.baseCard.status
                }

                cardType = Consumable.GreetingCard
            }
            else -> {
            }
        }
        // A serial of 0 means no card was found, so the serial is not shown. The same check tells
        // setAddress whether a serial is displayed.
        if (shipmentSerial > 0) {
            view().setShipmentSerial(cardType, shipmentSerial)
        }
        if (address != null) {
            view().setAddress(address, shipmentSerial > 0)
        }

        // The order counts as just updated when less than TOAST_THRESHOLD_IN_SECONDS has passed
        // since order.updated. For example, an update 600 ago gives 600 < 1800, which is true.
        val isTimeJustUpdated = Timestamp.now() - order.updated < TOAST_THRESHOLD_IN_SECONDS

        getSystemMessageIfApplicable(address)

        // The delay info is derived from the resolved card address and may be null, which gives an
        // empty delivery date.
        val orderFinalStatus = order.orderDelaysInfo(address)
        val deliveryDate = orderFinalStatus?.message ?: ""

        val trackingInfo = getTrackingInfo(order, shipmentCardId)
        // A tracking number containing "http" is used as the link itself. Otherwise the number is
        // substituted into the shipment method's link template, so "track/{tracking_number}" with
        // number "AB12" becomes "track/AB12". With no number, or no template, the link is null.
        val trackingLink = when {
            trackingInfo?.contains("http") == true -> {
                trackingInfo
            }
            trackingInfo != null -> {
                shipmentMethod.orNull()?.shipmentMethodTypePayload?.linkInfo?.link?.replace(
                    "{tracking_number}",
                    trackingInfo
                )
            }
            else -> null
        }

        // The message comes from the shipment method's translated description key. Without a
        // shipment method the message is null, and the default status line is shown.
        val trackingMessage = shipmentMethod.orNull()?.shipmentMethodTypePayload?.linkInfo?.descriptionKey?.translate()

        val isArenaGift = giftVariant?.category?.contains("arena", true) ?: false
        // The tracking line needs a link and a message that are both non-blank, and a non-blank
        // number unless the gift's category contains "arena" in any case. Otherwise the timeline
        // and the default status line are shown.
        if (!trackingLink.isNullOrBlank() && !trackingMessage.isNullOrBlank() && (!trackingInfo.isNullOrBlank() || isArenaGift)) {
            // The tracking line replaces the timeline, so the timeline is hidden here and shown in
            // the other branch.
            view().showTimeline(false)
            view().setStatusLine(
                StatusLineInfo.TrackingInfo(
                    trackingMessage,
                    trackingLink
                )
            )
        } else {
            view().showTimeline(true)
            view().setStatusLine(
                StatusLineInfo.Default(
                    status,
                    address,
                    cardType,
                    postageDate, isTimeJustUpdated, deliveryDate
                )
            )
        }

        // Gift details are withheld while the order status is "Draft", but the help centre entry
        // is offered for any gift, drafts included.
        if (giftVariant != null) {
            if (order.status != "Draft") {
                view().setGift(giftVariant)
            }
            view().showGiftHelpCentre { onGiftHelpCentreTap() }
        }
    }

    /**
     * The first switchMap drops the previous order stream whenever an address change re-triggers.
     * The second switchMap emits nothing for an order whose product is not present. For a product
     * that is present, it sets that product's handle as the current product before passing the
     * order on.
     */
    private fun subscribeToOrder(orderId: String) {
        val disposable = Flowable
            .merge(Flowable.just(1), addressUpdatedSubject.toFlowable(BackpressureStrategy.LATEST))
            .switchMap { orderRepository.getOrderByUuidStreamRefactored(orderId) }
            .switchMap { order ->
                productRepository.getProductByUuidOnce(order.currentProductUuid)
                    .filter { it.isPresent }
                    .map { product ->
                        productRepository.setCurrentProduct(product.get().handle)
                        order
                    }
            }
            .flatMapSingle { order ->
                Singles.zip(
                    orderRepositoryRefactored.getOrderShipmentHistory(
                        orderServerUuid = order.serverUuid,
                        shipmentServerUuid = order.productServerUuid(shipmentCardId) ?: ""
                    ),
                    getShipmentMethod(order = order)
                ) { data, shipmentMethod -> Triple(order, data, shipmentMethod) }
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { (order, orderShipmentUiData, shipmentMethod) ->
                    currentOrder = order
                    // Only the first shipment history entry is used. An empty history gives null
                    // here, so the posted date passed on below becomes 0.
                    val data: OrderShipmentUiData? =
                        if (orderShipmentUiData.isNotEmpty()) orderShipmentUiData[0] else null
                    // The posted date is the movedAt of the first status change whose target
                    // status is "Posted".
                    val dateOfSent = data?.statusList?.firstOrNull {
                        it.toStatus == "Posted"
                    }?.movedAt
                    view().setCTAButtonsAndTimeline(
                        order,
                        shipmentCardId,
                        dateOfSent ?: 0
                    )
                    view().setProductTitle(order)
                    // setShipmentInfo runs after the CTA buttons and title are set. Its
                    // showTimeline call therefore decides whether the timeline stays visible for
                    // this card.
                    setShipmentInfo(order, shipmentMethod)
                    // After rendering, an order with a non-blank server uuid sets the current
                    // product again, this time from the whole order rather than the product
                    // handle.
                    currentOrder!!.serverUuid?.let {
                        if (it.isNotBlank()) {
                            val product = productRepository.getProductByOrder(currentOrder!!)
                            productRepository.setCurrentProduct(product)
                        }
                    }
                },
                RxV2ErrorHandler()
            )
        // Ties the subscription's lifetime to the bound view, so a new bind after an unbind needs
        // another init to resume.
        disposeOnUnbindView(disposable)
    }

    fun init(orderId: String, cardId: String, activityLink: ReactiveActivityLink) {
        // The base presenter's init runs before any stream is started from this class.
        init()
        // Must be set before subscribeToOrder, because the stream reads shipmentCardId for the server
        // product uuid, the shipment lookup and the tracking number.
        this.shipmentCardId = cardId
        // The repository's current order is set before subscribing, so it already refers to
        // orderId when the stream and the CTA handlers start.
        orderRepository.setCurrentOrder(orderId)
        subscribeToOrder(orderId)
        subscribeToCTAEvents()
        subscribeToActivityResults(activityLink)
    }

    /**
     * Re-runs the whole chain, from the order query to the view updates, so a changed address is
     * re-read from the order.
     */
    override fun onAddressChanged() {
        addressUpdatedSubject.onNext(true)
    }

    fun onBackPressed() {
        view().closeActivity()
    }

    fun onTrackingLinkTapped(trackingLink: String) {
        // The tap is recorded for analytics before the web view opens with the given link.
        analyticsInteractor.deliveryTrackingLinkTapped()
        view().startWebView(
            trackingLink,
            R.string.tracked_delivery_history_title
        )
    }

    companion object {
        private const val TOAST_THRESHOLD_IN_SECONDS = 1800 // 30 mins
    }
}
