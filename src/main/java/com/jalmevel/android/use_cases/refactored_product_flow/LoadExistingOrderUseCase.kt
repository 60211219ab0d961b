/*
 * Reopens a saved order as the current one and resets its checkout state in a fixed sequence: set
 * the current order uuid, clear the postage date and notify listeners, remove the gift upsell,
 * then recompute the selected shipment cost. Each step is chained with flatMap, so a step starts
 * only after the previous one succeeds and any error ends the chain; the whole chain runs on the
 * IO scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoadExistingOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val updateSelectedShipmentMethodCostUseCase: UpdateSelectedShipmentMethodCostUseCase,
    private val removeGiftUseCase: RemoveGiftUseCase,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<LoadExistingOrderUseCase.Params, Boolean> {

    private fun removeGiftUpSellFromOrder(): Single<Boolean> {
        return removeGiftUseCase.getAction(null)
    }

    private fun resetPostageDate(): Single<Boolean> {
        return orderRepositoryRefactored.currentOrder
            .toSingle()
            .flatMap { order ->
            return@flatMap when {
                // A postage date of 0 is written through the repository matching the order type;
                // other orders skip the write.
                order.isPostcardOrder() -> postcardRepositoryRefactored.updateOrderPostageDate(0L, order.uuid)
                order.isGreetingCardOrder() -> greetingCardRepositoryRefactored.updateOrderPostageDate(0L, order.uuid)
                else -> Single.just(true) //defaulting to true, the flow below expects a boolean
            }
        }.flatMap {
                // Listeners are told of the change using the uuid set in getAction.
                orderRepositoryRefactored.notifyOrderUpdated(orderRepositoryRefactored.currentOrderUuid)
        }.map {
            true
        }
    }

    override fun getAction(params: Params): Single<Boolean> {
        // defer delays setting currentOrderUuid until subscription, so resetPostageDate reads the
        // order just chosen.
        return Single.defer {
            orderRepositoryRefactored.currentOrderUuid = params.orderUuid
            Single.just(true)
        }.flatMap {
            resetPostageDate()
        }.flatMap { removeGiftUpSellFromOrder() }
            .flatMap {
                // The shipment cost step yields no value, so true is emitted once it completes.
                updateSelectedShipmentMethodCostUseCase.getAction().toSingle { true }
            }
            .subscribeOn(Schedulers.io())
    }

    data class Params(val orderUuid: String)
}
