/*
 * Changes the inside colour of the current order's greeting card, then notifies the order
 * repository that the order changed. Once both reactive steps succeed, it emits true.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateInsideColourUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<UpdateInsideColourUseCase.Params, Boolean> {

    override fun getAction(params: Params): Single<Boolean> {
        // The uuid is read once, so the update and the notification target the same order.
        val orderUuid = orderRepositoryRefactored.currentOrderUuid
        return greetingCardRepositoryRefactored.updateInsideColourForOrder(orderUuid, params.insideColourUuid)
            .flatMap {
                orderRepositoryRefactored.notifyOrderUpdated(orderUuid)
            }
            .map { true }
    }

    data class Params(
        val insideColourUuid: String
    )
}
