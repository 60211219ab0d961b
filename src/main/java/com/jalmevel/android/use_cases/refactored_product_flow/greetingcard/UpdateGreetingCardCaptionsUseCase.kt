/*
 * Saves greeting card captions for the order that the order repository currently marks as current,
 * and returns the Boolean that the repository's save reports. Both the order lookup and the save
 * run on the IO dispatcher, and only the captions from UpdateOrderCaptionsUseCase.Params are used.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateGreetingCardCaptionsUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderCaptionsUseCase.Params, Boolean> {

    override suspend fun getAction(params: UpdateOrderCaptionsUseCase.Params): Boolean {
        return withContext(Dispatchers.IO) {
            // This is read inside withContext, so the current order is looked up on the IO thread
            // each time the action runs.
            val orderUuid = orderRepositoryRefactored.currentOrderUuid
            greetingCardRepositoryRefactored.saveGreetingCardCaptions(
                captions = params.captions,
                orderUuid = orderUuid
            )
        }
    }
}
