/*
 * Reports whether the current order still lacks front images: each landscape viewport of the
 * order's template is a position that needs an image with a non-empty URI.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class HasMissingImagesUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    private fun getMissingImageCount(
        template: TemplateV2Entity?,
        images: MutableList<ImageEntity>
    ): Int{
        val viewportCount = template?.viewports?.landscape?.size ?: 0
        // With no template there are zero viewports, so the count is 0; with no images, every
        // viewport counts as missing.
        if(images.isNullOrEmpty()) return viewportCount

        // If two images share a position, the later one in the list wins.
        val imageForPositions = images.associate {
            it.position to it.uri
        }

        var missingImageCount = 0
        // Positions outside 0 until viewportCount are ignored; e.g. 3 viewports with images at
        // positions 0 and 2 give 1 missing, so getAction returns true.
        for(i in 0 until viewportCount){
            val imageUri = imageForPositions[i]
            if(imageUri == null || imageUri.toString().isEmpty())
                missingImageCount++
        }
        return missingImageCount
    }

    override suspend fun getAction(): Boolean {
        val order = orderRepository.getCurrentOrderSuspend()
        val imageCount = getMissingImageCount(order?.templateForOrder, (order?.frontImagesForOrder ?: emptyList()).toMutableList())

        return imageCount > 0
    }
}
