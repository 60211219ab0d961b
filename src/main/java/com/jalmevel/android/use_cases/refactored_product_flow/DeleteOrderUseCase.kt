/*
 * Deletes the repository's current order from local storage and returns the Boolean result the
 * repository reports.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    override suspend fun getAction(): Boolean {
        return withContext(Dispatchers.IO) {
            // The switch to Dispatchers.IO keeps the local delete off the caller's thread, and the
            // uuid is read from the repository at the moment of the call.
            orderRepositoryRefactored.deleteOrderByUuidLocallySuspend(orderRepositoryRefactored.currentOrderUuid)
        }

    }
}
