/*
 * Cancels a shipment on the server and, when the server returns that shipment with a non-empty
 * history, rewrites the locally stored history and status for it. getAction runs the cancel call
 * on the IO scheduler and passes the returned shipment to updateShipmentStatusBasedOnProduct. That
 * method picks the postcard or greeting card repository by consumable type. A null shipment, an
 * empty history or any other consumable type emits false.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.mapper.order.ApiShipmentHistoryToEntityMapper
import com.jalmevel.android.repositories.updateShipmentOrderHistoryByServerUuid
import com.jalmevel.android.repositories.updateShipmentStatusByServerUuid
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class CancelProductShipmentUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<CancelProductShipmentUseCase.Params, Boolean> {

    /**
     * Identifies the order and shipment on the server; consumableType decides which local
     * repository receives the update.
     */
    data class Params(
        val orderServerUuid: String,
        val shipmentServerUuid: String,
        val consumableType: Consumable
    )

    override fun getAction(params: Params): Single<Boolean> {
        return orderRepositoryRefactored.cancelShipmentApi(params.orderServerUuid, params.shipmentServerUuid)
            .flatMap {
                // orNull turns an empty cancel result into null, so the chain emits false and no
                // local data is touched.
                it.orNull()?.let { shipment ->
                    updateShipmentStatusBasedOnProduct(params, shipment)
                } ?: Single.just(false)
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    private fun updateShipmentStatusBasedOnProduct(params: Params, shipment: ApiShipment): Single<Boolean> {
        return if (shipment.shipmentHistory.isNullOrEmpty().not()) {
            // The timestamp is in seconds: epoch millis divided by 1000, so 5500 ms becomes 5.
            val statusItem = ShipmentHistoryItem(
                "Rejected",
                System.currentTimeMillis() / 1000
            )

            // Drop the posted entry and append the rejected status
            val historyList = ApiShipmentHistoryToEntityMapper.mapList(shipment.shipmentHistory.orEmpty())
                .filterNot { it.status == "Posted" }
                .toMutableList()
                .apply { add(statusItem) }

            // The history write runs first, and the status update starts only after it emits,
            // through flatMap. The status update's Boolean becomes the use case result.
            when (params.consumableType) {
                Consumable.Postcard -> {
                    postcardRepositoryRefactored.updateShipmentOrderHistoryByServerUuid(params.shipmentServerUuid, historyList)
                        .flatMap { postcardRepositoryRefactored.updateShipmentStatusByServerUuid(params.shipmentServerUuid) }
                }
                Consumable.GreetingCard -> {
                    greetingCardRepositoryRefactored.updateShipmentOrderHistoryByServerUuid(params.shipmentServerUuid, historyList)
                        .flatMap { greetingCardRepositoryRefactored.updateShipmentStatusByServerUuid(params.shipmentServerUuid) }
                }
                else -> Single.just(false)
            }
        } else {
            // A null or empty history skips every local write and reports false.
            Single.just(false)
        }
    }
}
