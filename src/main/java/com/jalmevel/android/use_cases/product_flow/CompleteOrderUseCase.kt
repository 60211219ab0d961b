/*
 * Completes the current order either by sending it normally or by redeeming it through the active
 * promotion. getAction reads the current promotion once and asks its hook for an action. It syncs
 * addresses when a shipment lacks an address uuid, then shares that single result between two
 * filters, so each hook result starts at most one of completeOrderNormal or
 * completeOrderPromotion. Each branch fills in a default shipment method for canvas orders and
 * shares one send or redeem response. A success path persists results and emits Data2.success, and
 * a failure path emits the response error. Set startedFrom and themeGroup before subscribing,
 * because both are passed to the send and redeem calls.
 */
package com.jalmevel.android.use_cases.product_flow

import com.instabug.library.Instabug
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.product_flow.CreditSpentAnalyticsReport
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.network.entities.OrderVisitor
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class CompleteOrderUseCase(
    private val orderRepository: OrderRepository,
    private val creditsRepository: CreditsRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val addressRepository: AddressRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val accountRepository: AccountRepository,
    private val promotionsRepository: PromotionsRepository,
    private val productRepository: ProductRepository,
    private val canvasRepository: CanvasRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val imageRepository: ImageRepository,
    private val analyticsSender: AnalyticsSender,
    private val photoFrameRepository: PhotoFrameRepository,
    private val syncAddressesUseCase: SyncAddressesUseCase,
) : ReactiveUseCase.FlowableUseCase<Boolean, Data2<SaveOrderResults>> {
    /**
     * Read each time an order is sent or redeemed, and passed unchanged to
     * orderRepository.sendOrder and promotionsRepository.redeemOrder, so a value assigned before
     * that point reaches the request.
     */
    var startedFrom = ""
    var themeGroup = ""

    /**
     * Each read builds a new, cold Flowable through getAction(true); nothing runs until it is
     * subscribed.
     */
    val action: Flowable<Data2<SaveOrderResults>>
        get() = getAction(true)

    override fun getAction(input: Boolean): Flowable<Data2<SaveOrderResults>> {
        // take(1) limits the decision to the promotion current at subscription time. The
        // result-selector flatMap waits for syncAddressIfNeeded to emit, then passes on the hook
        // result and drops the sync value. publish().refCount() lets both filters below share one
        // upstream run, so the promotion is not read twice and addresses are not synced twice.
        val source = promotionsRepository.getCurrentPromotionStream()
            .take(1)
            .flatMap { promotion: Optional<Promotion> ->
                PromotionHookFactory.getPromotionHook(promotion.orNull()).getCompleteOrderAction()
            }
            .flatMap(
                { syncAddressIfNeeded() },
                { completeOrderAction: PromotionHookResult, _: Any -> completeOrderAction },
            )
            .publish()
            .refCount()
        // NoPromotionAction is matched by equality, while the promotion branch matches any
        // PromotionAction instance; any other hook result reaches neither branch.
        val completeNormal = source
            .filter { result -> result == PromotionHookResult.NoPromotionAction }
            .flatMap { completeOrderNormal() }
        val completePromo = source
            .filter { result -> result is PromotionHookResult.PromotionAction }
            .flatMap { completeOrderPromotion() }
        return Flowable.merge(completeNormal, completePromo)
    }

    private fun completeOrderNormal(): Flowable<Data2<SaveOrderResults>> {
        // Shared with publish().refCount() so the success and failure filters observe one
        // sendOrder call; if each filter subscribed separately, the order would be sent twice. The
        // chain subscribes on the IO scheduler.
        val sendOrderObservable = orderRepository.currentOrderOnceRefactored.toFlowable()
            .flatMap { saveShipmentMethodToOrder(it) }
            .flatMapSingle { order ->
                orderRepository.sendOrder(order, productRepository.getProductByOrder(order), startedFrom, themeGroup)
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .publish()
            .refCount()
        // On success, the current order is read again rather than reused from the send. The chain
        // then flags text-sticker use, reports the credit spend, and stores the completed results.
        // It waits for jalmevelSubscriptions before emitting Data2.success with the server's
        // SaveOrderResults.
        val success = sendOrderObservable
            .filter { response -> response.isSuccessful }
            .map { response -> response.result }
            .flatMap { saveOrderResults ->
                orderRepository.currentOrderOnceRefactored.toFlowable()
                    .flatMapSingle { order ->
                        imageRepository.isOrderIncludesTextStickers(order.uuid)
                            .map { includesTextStickers ->
                                if (includesTextStickers) {
                                    // Set only when the order includes text stickers; either way
                                    // the next map replaces the Unit result with the order so the
                                    // chain continues.
                                    analyticsRepository.setUserProperty("userHasUsedTextSticker", true)
                                }
                            }
                            .map { order }
                    }
                    .flatMapSingle { order ->
                        analyticsRepository.reportAnalyticsEvent(
                            CreditSpentAnalyticsReport(order.productType, saveOrderResults.orderCreditCost),
                        )
                        // Generic completed-order results are saved first; only after that Single
                        // succeeds are the product-specific records written.
                        orderRepository.saveCompletedOrderResults(order, saveOrderResults)
                            .flatMap {
                                // Photo frame and canvas orders are converted to entities for
                                // their own repositories. Any other order type emits a placeholder
                                // string so the chain still reaches the subscription refresh.
                                when (order) {
                                    is PhotoFrameOrder -> photoFrameRepository.saveCompletePhotoFrameOrderData(
                                        ObjectTypeAdapters.OrdersAdapter.photoFrameOrderToEntity(order),
                                        saveOrderResults,
                                    )
                                    is CanvasOrder -> canvasRepository.saveCompleteCanvasOrderData(
                                        ObjectTypeAdapters.OrdersAdapter.canvasOrderToEntity(order),
                                        saveOrderResults,
                                    )
                                    else -> Single.just("")
                                }
                            }
                    }
                    .flatMap { subscriptionRepository.jalmevelSubscriptions }
                    .map { Data2.success(saveOrderResults) }
            }
            .doOnNext { data ->
                creditsRepository.deductOrderCredits(data.result.orderCreditCost)
                // Deducts the server-reported credit cost locally, then records the balance read
                // after the deduction as an Instabug user attribute.
                Instabug.setUserAttribute("Credit balance", creditsRepository.userCreditsNow.toString())
            }
        // A failed response becomes a Data2 built directly with code 2, no result, and the
        // response's error, merged into the same stream as successes.
        val failure = sendOrderObservable
            .filter { response -> !response.isSuccessful }
            .map { response -> Data2<SaveOrderResults>(2, null, response.error) }
        return Flowable.merge(success, failure)
    }

    /**
     * Mirrors completeOrderNormal but redeems through the promotion. Credits are refreshed from
     * the account with checkAccountCredits instead of being deducted locally, and there is no
     * text-sticker check.
     */
    private fun completeOrderPromotion(): Flowable<Data2<SaveOrderResults>> {
        val redeemOrderObservable = orderRepository.currentOrderOnceRefactored.toFlowable()
            .flatMap { saveShipmentMethodToOrder(it) }
            .flatMap { order ->
                val product = productRepository.getProductByOrder(order)
                // The product is looked up for the order after any default shipment method has
                // been saved.
                promotionsRepository.redeemOrder(order, product, startedFrom, themeGroup)
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .publish()
            .refCount()
        // A successful redeem result is destructured into the saved order results and the
        // promotion. The promotion is persisted with savePromotion after the order data is stored.
        val success = redeemOrderObservable
            .filter { response -> response.isSuccessful }
            .map { response -> response.result }
            .flatMap { (saveOrderResults, promotion) ->
                orderRepository.currentOrderOnceRefactored.toFlowable()
                    .flatMapSingle { order ->
                        analyticsRepository.reportAnalyticsEvent(
                            CreditSpentAnalyticsReport(order.productType, saveOrderResults.orderCreditCost),
                        )
                        orderRepository.saveCompletedOrderResults(order, saveOrderResults)
                            .flatMap {
                                when (order) {
                                    is PhotoFrameOrder -> photoFrameRepository.saveCompletePhotoFrameOrderData(
                                        ObjectTypeAdapters.OrdersAdapter.photoFrameOrderToEntity(order),
                                        saveOrderResults,
                                    )
                                    is CanvasOrder -> canvasRepository.saveCompleteCanvasOrderData(
                                        ObjectTypeAdapters.OrdersAdapter.canvasOrderToEntity(order),
                                        saveOrderResults,
                                    )
                                    else -> Single.just("")
                                }
                            }
                    }
                    .flatMapSingle { promotionsRepository.savePromotion(promotion) }
                    .flatMapSingle { accountRepository.checkAccountCredits() }
                    .flatMap { subscriptionRepository.jalmevelSubscriptions }
                    .map { Data2.success(saveOrderResults) }
            }
        // Failures take the same shape as in the normal path: code 2, no result, and the response
        // error.
        val failure = redeemOrderObservable
            .filter { response -> !response.isSuccessful }
            .map { response -> Data2<SaveOrderResults>(2, null, response.error) }
        return Flowable.merge(success, failure)
    }

    /**
     * Only a canvas order whose shipmentMethodUuid is null or empty is changed. For example, a
     * canvas order with an empty uuid has the "DEFAULT" shipment method for its product looked up
     * and saved. Whatever the branch, the order emitted is re-read from orderRepository rather
     * than the argument, so callers see the saved shipment method. If the lookup emits nothing, no
     * order follows.
     */
    private fun saveShipmentMethodToOrder(order: Order2): Flowable<Order2> {
        val saveShipmentObservable = if (order is CanvasOrder) {
            // Canvas orders without a shipment method get the default one
            if (order.canvas.shipmentMethodUuid.isNullOrEmpty()) {
                productRepository.getShipmentMethodByHandleForProductOnce(
                    "DEFAULT",
                    productRepository.getProductByOrder(order).uuid,
                )
                    .flatMapSingle { shipmentMethod ->
                        canvasRepository.saveShipmentMethodToOrder(order, shipmentMethod)
                    }
                    .map { true }
            } else {
                // The emitted boolean is not read downstream; it only gates the re-read of the
                // current order.
                Flowable.just(false)
            }
        } else {
            Flowable.just(false)
        }
        return saveShipmentObservable
            .flatMap {
                orderRepository.currentOrderOnceRefactored.toFlowable()
            }
    }

    /**
     * Converts the current order to its API form with OrderVisitor and collects the address uuid
     * of every shipment of every ordered product. For example, shipments addressed "a1" and ""
     * yield ["a1", ""], which triggers a sync.
     */
    private fun syncAddressIfNeeded(): Flowable<*> =
        orderRepository.currentOrderOnceRefactored.toFlowable()
            .map {
                val apiOrder = it.createApiOrder(OrderVisitor())
                apiOrder.orderedProducts.flatMap { product -> product.shipments.map { shipment -> shipment.addressUuid } }
            }
            .flatMap { addressesServerUuids: List<String> ->
                // Shipments with an empty server address uuid need the addresses synced first
                if (addressesServerUuids.filter { it.isEmpty() }.isNotEmpty()) {
                    // runBlocking blocks the subscribing thread until
                    // syncAddressesUseCase.getAction() returns, so the sync happens before the
                    // placeholder below is emitted.
                    runBlocking { syncAddressesUseCase.getAction() }
                }
                // A single placeholder is emitted in every case so the result-selector flatMap in
                // getAction can pair it with the hook result.
                Flowable.just("")
            }
}
