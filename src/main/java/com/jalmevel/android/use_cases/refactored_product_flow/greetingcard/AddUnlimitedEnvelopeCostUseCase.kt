/*
 * For an unlimited-plan member whose current order is a greeting card order, sets the first
 * product option of type UNLIMITED-GC-ENVELOPE as that order's envelope, notifies that the order
 * was updated and returns true. If any check fails, it returns false and writes nothing. All
 * repository calls run on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddUnlimitedEnvelopeCostUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val greetingCardRepository: GreetingCardRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<Boolean> {
    override suspend fun getAction(): Boolean = withContext(Dispatchers.IO) {
        if (subscriptionRepository.isUnlimitedPlanMember().not())
            return@withContext false

        val currentOrderEntity = orderRepository.getCurrentOrderTypeSuspend()
        if (currentOrderEntity == null || currentOrderEntity.isGreetingCardOrder().not())
            return@withContext false

        // Only the first option of this type is used. An empty result returns false before the
        // order is touched.
        val envelope = productRepository
            .getProductOptionsByTypeSuspend("UNLIMITED-GC-ENVELOPE")
            .firstOrNull() ?: return@withContext false

        greetingCardRepository.updateEnvelopeOptionForOrder(currentOrderEntity!!.uuid, envelope.uuid)
        // This runs only after the envelope update has returned, so the notification follows the
        // write.
        orderRepository.notifyOrderUpdatedSuspend(currentOrderEntity.uuid)
        return@withContext true
    }
}
