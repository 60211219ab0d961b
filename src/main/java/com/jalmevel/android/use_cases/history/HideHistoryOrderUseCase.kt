/*
 * Hides an order from history in two steps. First the order repository hides it by its server
 * uuid. Then the matching local shipment is marked hidden in the postcard or greeting card
 * repository. When no local uuid is given, it is looked up from the server uuid, and the whole
 * chain runs on the IO scheduler.
 */
package com.jalmevel.android.use_cases.history

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.updateOrderShipmentHiddenByUuid
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class HideHistoryOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<HideHistoryOrderUseCase.Params, Boolean> {

    /**
     * serverOrderUuid is always used, orderUuid is optional, and consumableType decides which
     * repository gets updated.
     */
    data class Params(
        val serverOrderUuid: String,
        val orderUuid: String? = null,
        val consumableType: Consumable
    )

    override fun getAction(params: Params): Single<Boolean> {
        /**
         * The value emitted by hideOrder is ignored, and the final Boolean comes from the product
         * update. If hideOrder fails, flatMap never runs and the error reaches the subscriber.
         */
        return orderRepositoryRefactored.hideOrder(params.serverOrderUuid)
            .flatMap {
                // Without a local order uuid, resolve it from the server uuid first
                if (params.orderUuid.isNullOrEmpty()) {
                    // If the lookup finds no uuid, an empty string is passed on to the update.
                    orderRepositoryRefactored.getOrderLocalUuidFromServerUuid(params.serverOrderUuid)
                        .flatMap { uuid ->
                            updateIsHiddenBasedOnProduct(
                                params.orderUuid.nullIfEmpty() ?: uuid.orNull().orEmpty(),
                                params
                            )
                        }
                } else {
                    // isNullOrEmpty returned false, so orderUuid is smart-cast to a non-null
                    // String here.
                    updateIsHiddenBasedOnProduct(params.orderUuid, params)
                }
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    private fun updateIsHiddenBasedOnProduct(orderUuid: String, params: Params): Single<Boolean> {
        // Consumable types other than Postcard and GreetingCard emit false without updating any
        // record.
        return when (params.consumableType) {
            Consumable.Postcard -> postcardRepositoryRefactored.updateOrderShipmentHiddenByUuid(
                orderUuid,
                true
            )
            Consumable.GreetingCard -> greetingCardRepositoryRefactored.updateOrderShipmentHiddenByUuid(
                orderUuid,
                true
            )
            else -> Single.just(false)
        }
    }
}
