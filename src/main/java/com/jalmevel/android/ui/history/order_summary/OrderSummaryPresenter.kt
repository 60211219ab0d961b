/*
 * Drives an order-history summary screen. On init it marks the given order as current and streams
 * that order from the repository. For each distinct order it resolves the order's current product
 * on the IO scheduler, then fills the view's title, image, call-to-action buttons and
 * per-recipient rows on the main thread. The latest order is kept in currentOrder, which the click
 * handlers read to open a shipment summary, so they expect at least one order to have arrived.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import timber.log.Timber
import javax.inject.Inject

/**
 * Every dependency is handed straight to BaseSummaryPresenter, and this class adds no fields of
 * its own.
 */
class OrderSummaryPresenter @Inject constructor(
    addressRepository: AddressRepository,
    productRepository: ProductRepository,
    orderRepository: OrderRepository,
    orderRepositoryRefactored: OrderRepositoryRefactored,
    historyCTABus: HistoryCTABus,
    cancelShipmentsManager: CancelShipmentsManager,
    resendShipmentManager: ResendShipmentManager,
    postcardRepository: PostcardRepository,
    paymentRepository: PaymentRepository,
    analyticsRepository: AnalyticsRepository,
    postPaymentUseCase: PostPaymentUseCase,
    determinePaymentUseCase: DeterminePaymentUseCase,
    accountRepository: AccountRepository,
    orderEditingBus: OrderEditingBus
) : BaseSummaryPresenter<OrderSummaryView>(
    historyCTABus,
    productRepository,
    orderRepository,
    orderRepositoryRefactored,
    addressRepository,
    cancelShipmentsManager,
    resendShipmentManager,
    postcardRepository,
    paymentRepository,
    analyticsRepository,
    postPaymentUseCase,
    determinePaymentUseCase,
    accountRepository,
    orderEditingBus
) {

    /**
     * The base init runs first. With a null orderId no order stream starts and the view gets no
     * content, but CTA events and activity results are still subscribed.
     */
    fun init(orderId: String?, activityLink: ReactiveActivityLink) {
        init()

        orderId?.let {
            orderRepository.setCurrentOrder(it)
            subscribeToOrder(it)
        }

        subscribeToCTAEvents()
        subscribeToActivityResults(activityLink)
    }

    private fun subscribeToOrder(orderId: String) {
        // disposeOnUnbindView ties this subscription to the view's binding. switchMap drops a
        // pending product lookup when a newer distinct order arrives. If the product is absent,
        // the filter swallows that emission, so the view is not updated for that order.
        disposeOnUnbindView(
            orderRepository.getOrderByUuidStreamRefactored(orderId)
                .distinctUntilChanged()
                .switchMap { order ->
                    productRepository.getProductByUuidOnce(order.currentProductUuid)
                        .filter { it.isPresent }
                        .map { it.get() }
                        .map {
                            // The product is set by handle before the order reaches the
                            // subscriber.
                            productRepository.setCurrentProduct(it.handle)
                            order
                        }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { order ->
                        currentOrder = order

                        // The view receives the same order for buttons, title and image, plus the
                        // rows derived from it.
                        view().run {
                            setCTAButtons(order)
                            setProductTitle(order)
                            setProductImage(order)
                            setSummaryItems(getOrderSummaryItems(order))
                        }
                        // The current product is set again, this time derived from currentOrder
                        // through getProductByOrder.
                        productRepository.setCurrentProduct(
                            productRepository.getProductByOrder(
                                currentOrder
                            )
                        )
                    },
                    RxV2ErrorHandler { e -> Timber.v("Error: $e") })
        )
    }

    /**
     * Only PostcardOrder and GreetingCardOrder produce rows, so any other order type yields an
     * empty list. Entries without an address are skipped, and a missing card uuid becomes an empty
     * string.
     */
    private fun getOrderSummaryItems(order: Order2): MutableList<OrderSummaryItem> {
        val items = mutableListOf<OrderSummaryItem>()

        when (order) {
            is PostcardOrder -> {
                items.addAll(order.postcards
                    .filter { it.address != null }
                    .map {
                        OrderSummaryItem(
                            order.uuid,
                            it.address!!,
                            it.status,
                            it.uuid ?: ""
                        )
                    }
                )
            }
            is GreetingCardOrder -> {
                // Cards addressed to a home address are listed first
                items.addAll(order.addressedCards
                    .filter { it.address != null }
                    .map {
                        // The isSTS flag is true for a "home" address. sortedBy { !it.isSTS }
                        // sorts false before true and is stable, so [office, home, office] becomes
                        // [home, office, office].
                        OrderSummaryItem(
                            order.uuid,
                            it.address!!,
                            it.status,
                            it.uuid ?: "",
                            it.address!!.type == "home",
                            it.quantity
                        )
                    }.sortedBy { !it.isSTS })
            }
        }

        return items
    }

    fun onBackPressed() {
        view().closeActivity()
    }

    /**
     * Does nothing until an order has arrived. It passes an empty card id rather than a particular
     * card's.
     */
    fun onProductImageClick() {
        if (currentOrder != null) {
            view().showShipmentSummary(
                currentOrder!!.consumableType,
                currentOrder!!.uuid,
                "",
            )
        }
    }

    /**
     * Combines the row's own order and card ids with currentOrder's consumable type. If no order
     * has arrived yet, the !! throws a NullPointerException.
     */
    fun onShipmentClicked(orderSummaryItem: OrderSummaryItem) {
        view().showShipmentSummary(
            currentOrder!!.consumableType,
            orderSummaryItem.orderUuid,
            orderSummaryItem.cardUuid
        )
    }
}
