/*
 * Sets a filter handle on the selected image. Only when the image repository reports a change does
 * it record a filter analytics event and notify that the current order was updated. It runs on the
 * IO dispatcher.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderImageFilterUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : CoroutineUseCase.UseCase<UpdateOrderImageFilterUseCase.Params, Boolean> {

    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {

        // A false result skips both analytics and notification, and is returned as is.
        val updated = imageRepositoryRefactored.updateSelectedImageFilter(params.filterHandle)
        if (updated) {
            analyticsInteractor.filterAdded()
            val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
            // The notify result is dropped, so the caller sees only whether the filter update
            // succeeded.
            orderRepositoryRefactored.notifyOrderUpdatedSuspend(currentOrderUuid)
        }
        return@withContext updated
    }

    data class Params(val filterHandle: String)

}
