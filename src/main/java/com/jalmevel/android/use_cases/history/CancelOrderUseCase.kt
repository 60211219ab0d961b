/*
 * Carries out one of three order actions, chosen by the cancel type: delete a draft order locally,
 * cancel each shipment of an order, or hide the order from history. Every branch returns a
 * Single<Boolean>, delegating to the order repository or to another use case. The cancel branch
 * first looks up server uuids through the greeting card or postcard DAO, depending on the
 * consumable.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.daos.GreetingCardsDao
import com.jalmevel.android.modules.database.daos.PostcardsDao
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CancelOrderUseCase @Inject constructor(
        private val orderRepositoryRefactored: OrderRepositoryRefactored,
        private val cancelProductShipmentUseCase: CancelProductShipmentUseCase,
        private val hideHistoryOrderUseCase: HideHistoryOrderUseCase,
        val postcardsDao: PostcardsDao,
        val greetingCardDao: GreetingCardsDao
) : ReactiveUseCase.SingleUseCase<CancelOrderUseCase.Params, Boolean> {
    /**
     * The CancelOrder and HideOrder branches both read consumable with !!, so they need a non-null
     * consumable or they throw.
     */
    override fun getAction(params: Params): Single<Boolean> =
            when (params.type) {
                // Only orderId is used here; shipmentsUuids and consumable are ignored.
                Params.OrderCancelType.DraftCancel ->
                    orderRepositoryRefactored.deleteOrderByUuidLocally(params.orderId)
                // Resolves each local shipment uuid to its server uuid and cancels it;
                // the result is true only if every cancellation succeeded.
                Params.OrderCancelType.CancelOrder ->
                    Flowable.fromIterable(params.shipmentsUuids)
                            .flatMapSingle {
                                // Any consumable other than GreetingCard, including null, is
                                // looked up through the postcard DAO.
                                when(params.consumable) {
                                    Consumable.GreetingCard -> greetingCardDao.getGreetingCardServerUuidByUuidSingle(it)
                                    else -> postcardsDao.getPostcardServerUuidByUuidSingle(it)
                                }
                            }
                            .filter { it.isPresent }
                            .map {
                                CancelProductShipmentUseCase.Params(
                                        params.orderId,
                                        it.get() ?: "",
                                        params.consumable!!)
                            }.flatMapSingle {
                                // flatMapSingle may finish these cancellations in any order, which
                                // does not matter because only the combined result is used.
                                cancelProductShipmentUseCase.getAction(it)
                            }.toList().map {
                                // Uuids with no server uuid were filtered out and do not count as
                                // failures, so an empty list yields true (for example, no
                                // shipments, or none resolved).
                                it.all { it }
                            }
                Params.OrderCancelType.HideOrder ->
                    hideHistoryOrderUseCase.getAction(HideHistoryOrderUseCase.Params(
                            params.orderId,
                            consumableType = params.consumable!!))
            }

    data class Params(val type: OrderCancelType,
                      val orderId: String,
                      val shipmentsUuids: List<String> = arrayListOf(),
                      val consumable: Consumable? = null) {

        /**
         * Because the class is sealed, the when in getAction can cover all three objects without
         * an else branch.
         */
        sealed class OrderCancelType {
            object DraftCancel : OrderCancelType()
            object CancelOrder : OrderCancelType()
            object HideOrder : OrderCancelType()
        }
    }
}
