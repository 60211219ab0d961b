/*
 * Reports whether the current order is a greeting card order in which every card is blank. It
 * returns false when there is no current order or the order is of another type.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.rx2.awaitSingleOrNull

class GcBlankBeforeNextUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    override suspend fun getAction(): Boolean {
        val currentOrder = orderRepositoryRefactored.currentOrder.awaitSingleOrNull() ?: return false
        if (currentOrder.isGreetingCardOrder().not()) return false

        // A null card list gives false. An empty list gives true, because all holds for no
        // elements.
        return currentOrder.greetingCards?.all { it.isBlank } ?: false
    }
}
