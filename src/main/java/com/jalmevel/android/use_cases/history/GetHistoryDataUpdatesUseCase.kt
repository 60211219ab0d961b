/*
 * Fetches order events newer than a timestamp from the API and applies each one to the local order
 * store. getAction runs the pipeline. It drops events with no order or no products, fills in
 * product types and then shipment addresses one event at a time, and hands each event to
 * dispatchOrderUpdate. Created and updated events both go through setCorrectUuidsForUpdatedOrder.
 * If an order with the same server id is already stored, that path reuses the stored order's uuid
 * and status, and for postcard or greeting card orders it also maps each card's server uuid to a
 * local uuid before saving.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.managers.OrdersManager
import com.jalmevel.android.network.entities.responses.order.ApiOrderEvent
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class GetHistoryDataUpdatesUseCase @Inject constructor(
    private val ordersManager: OrdersManager,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    addressRepositoryRefactored: AddressRepositoryRefactored,
    productRepositoryRefactored: ProductRepositoryRefactored,
) : BaseHistoryUseCase(
    orderRepositoryRefactored,
    productRepositoryRefactored,
    addressRepositoryRefactored
), ReactiveUseCase.SingleUseCase<GetHistoryDataUpdatesUseCase.Params, Boolean> {

    data class Params(
        val timestamp: Long = 0
    )

    private fun dispatchOrderUpdate(
        event: ApiOrderEvent
    ): Single<Boolean> {
        /**
         * Event names must match exactly. Any other value returns false and writes nothing, but
         * getAction ignores these booleans and still emits true.
         */
        return when (event.event) {
            "created" -> setCorrectUuidsForUpdatedOrder(event).map { true }
            "cancelled" -> orderRepositoryRefactored.updateCancelledOrders(event)
            "updated" -> setCorrectUuidsForUpdatedOrder(event).map { true }
            else -> Single.just(false)
        }
    }

    private fun setCorrectUuidsForGreetingCards(
        updatedOrderEntity: OrderEntity
    ): Single<Any> {
        // Only cards with a non-empty server uuid are looked up. Each one is changed in place on
        // the entity, so toList only waits for every lookup to finish. The whole order is then
        // saved once, even when the card list is empty.
        return Flowable.fromIterable(updatedOrderEntity.greetingCards)
            .filter { !it.serverUuid.isNullOrEmpty() }
            .flatMapSingle {
                val serverUuid = it.serverUuid
                ordersManager.getUuidForGreetingCardByServerUuid(serverUuid.orEmpty())
                    .map { possibleUuid ->
                        it.uuid = possibleUuid.orNull().orEmpty()
                        it.orderUuid = updatedOrderEntity.uuid
                        return@map it
                    }
            }
            .toList()
            .map {
                return@map updatedOrderEntity
            }
            .flatMap {
                orderRepositoryRefactored.saveOrderLocally(it)
            }
    }

    private fun setCorrectUuidsForPostcards(
        updatedOrderEntity: OrderEntity
    ): Single<Any> {
        // Mirrors setCorrectUuidsForGreetingCards, with postcard lookups instead of greeting card
        // lookups.
        return Flowable.fromIterable(updatedOrderEntity.postcards)
            .filter { !it.serverUuid.isNullOrEmpty() }
            .flatMapSingle {
                val serverUuid = it.serverUuid
                ordersManager.getUuidForPostcardByServerUuid(serverUuid.orEmpty())
                    .map { possibleUuid ->
                        it.uuid = possibleUuid.orNull().orEmpty()
                        it.orderUuid = updatedOrderEntity.uuid
                        return@map it
                    }
            }
            .toList()
            .map {
                return@map updatedOrderEntity
            }
            .flatMap {
                orderRepositoryRefactored.saveOrderLocally(it)
            }
    }


    private fun setCorrectUuidsForUpdatedOrder(
        event: ApiOrderEvent
    ): Single<Boolean> {
        // The random uuid is kept only when no stored order has this server id; otherwise it is
        // replaced by the stored uuid below.
        val entity = addProductsToOrder(
            UUID.randomUUID().toString(),
            event.order
        )
        // check if order with such a server id exists
        return ordersManager.getOrderByServerUuidOnce(event.order.orderId.orEmpty())
            .flatMap { orderPre ->
                if (!orderPre.isPresent) {
                    orderRepositoryRefactored.saveOrderLocally(entity)
                        .map { true }
                        .doOnError {
                            // Only logs the error, which still propagates and fails the whole
                            // getAction chain.
                            Timber.d("Error saving: ${it.localizedMessage}")
                        }
                } else {
                    // Reusing the stored uuid lets the save target the existing local order
                    // instead of adding a second one. The stored status replaces the one built
                    // from the event.
                    entity.uuid = orderPre.get().uuid
                    entity.status = orderPre.get().status

                    // The postcard check runs first, so an order that passes both checks takes the
                    // postcard path.
                    if (entity.isPostcardOrder()) {
                        setCorrectUuidsForPostcards(entity)
                            .map { true }
                    } else if (entity.isGreetingCardOrder()) {
                        setCorrectUuidsForGreetingCards(entity)
                            .map { true }
                    } else {
                        orderRepositoryRefactored.saveOrderLocally(entity)
                            .map { true }
                    }
                }
            }
    }


    override fun getAction(params: Params): Single<Boolean> {
        return orderRepositoryRefactored.getOrderUpdatesApi(params.timestamp)
            .flatMap {
                // concatMapSingle keeps the enrichment steps sequential and in event order. The
                // final flatMapSingle may run dispatches concurrently, so the order in which saves
                // finish is not fixed.
                Flowable.fromIterable(it)
                    .filter { eventApi -> eventApi.order != null }
                    .filter { eventApi -> eventApi.order.orderedProducts.isNotEmpty() }
                    .concatMapSingle { eventApi ->
                        getOrderApiWithProductType(eventApi.order)
                            .map {
                                eventApi.order = it
                                eventApi
                            }
                    }
                    .concatMapSingle { eventApi ->
                        handleShipmentAddress(eventApi.order.orderedProducts)
                            .map { eventApi }
                    }
                    .flatMapSingle { eventApi -> dispatchOrderUpdate(eventApi) }
                    .toList()
            }
            .map { true }
            .doAfterSuccess {
                // Runs only after every event has been handled. An error anywhere leaves the
                // stored timestamp unchanged, so the next call requests the same range again.
                orderRepositoryRefactored.orderHistoryLastTimestamp = Timestamp.now()
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
