/*
 * Changes the font of the current order's greeting card message, then signals that the order was
 * updated, and emits true once both steps succeed. The current order uuid is read once and used
 * for both the font update and the update notice.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateOrderMessageFontUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<UpdateOrderMessageFontUseCase.Params, Boolean> {

    override fun getAction(params: Params): Single<Boolean> {
        // This is read when getAction runs, not on subscription, so both steps target the same
        // order.
        val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
        return greetingCardRepositoryRefactored.updateFontForOrder(currentOrderUuid, params.fontUuid)
            .flatMap { orderRepositoryRefactored.notifyOrderUpdated(currentOrderUuid) }
            .map { true }
    }

    data class Params(val fontUuid: String)
}
