/*
 * Routes a list of captions to the postcard or greeting card captions use case, based on the
 * current order's type. It then notifies the repository that the order changed, all on the IO
 * dispatcher.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatch to type-specific captions use cases (postcard vs greeting card).
 */
class UpdateOrderCaptionsUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val updatePostcardCaptionsUseCase: UpdatePostcardCaptionsUseCase,
    private val updateGreetingCardCaptionsUseCase: UpdateGreetingCardCaptionsUseCase
) : CoroutineUseCase.UseCase<UpdateOrderCaptionsUseCase.Params, Boolean> {

    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {
        // With no current order, returns false before any captions are written or any notification
        // is sent.
        val currentOrder = orderRepository.getCurrentOrderTypeSuspend()
            ?: return@withContext false
        // Postcard is checked before greeting card. An order of neither type throws
        // IllegalStateException, so no notification is sent.
        when {
            currentOrder.isPostcardOrder() -> updatePostcardCaptionsUseCase.getAction(params)
            currentOrder.isGreetingCardOrder() -> updateGreetingCardCaptionsUseCase.getAction(params)
            else -> throw IllegalStateException("Product not implemented yet")
        }
        // The Boolean comes only from the notify count, e.g. 1 gives true and 0 gives false. The
        // dispatched use case's return value is not used.
        orderRepository.notifyOrderUpdatedSuspend(currentOrder.uuid) > 0
    }

    data class Params(val captions: List<GreetingCardEntity.GCText>)
}
