/*
 * Marks the image at a given position as the selected image of the current order. It runs on the
 * IO dispatcher and returns the image repository's Boolean result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class UpdateOrderSelectedImageUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val imageRepository: ImageRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderSelectedImageUseCase.Params, Boolean> {
    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {
        // Runs before the new selection so that any previously selected image is cleared rather
        // than left selected alongside the new one.
        imageRepository.deselectAllImages()

        return@withContext imageRepository.setSelectedImageForOrder(orderRepository.currentOrderUuid, params.position)
    }

    data class Params(
        val position: Int
    )
}
