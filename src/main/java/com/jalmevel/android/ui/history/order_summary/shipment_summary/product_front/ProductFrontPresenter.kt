/*
 * Streams one order to the bound view: the repository's order stream is read on the IO scheduler,
 * consecutive equal orders are dropped by distinctUntilChanged, and each remaining order reaches
 * setProductImage on the main thread. bindView has to come before init, because every emission
 * calls view(), and the subscription is handed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

class ProductFrontPresenter @Inject constructor(
    val orderRepository: OrderRepository,
    val orderRepositoryRefactored: OrderRepositoryRefactored
) : Presenter<ProductFrontView>() {

    private fun subscribeToOrder(orderId: String) {
        disposeOnUnbindView(
            orderRepository.getOrderByUuidStreamRefactored(orderId).distinctUntilChanged()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ order: Order2 ->
                    view().setProductImage(order)
                }, RxV2ErrorHandler())
        )
    }

    fun init(orderId: String) {
        // When nullIfEmpty turns the given id into null, the repository's currentOrderUuid is
        // streamed instead.
        subscribeToOrder(orderId.nullIfEmpty() ?: orderRepositoryRefactored.currentOrderUuid)
    }
}
