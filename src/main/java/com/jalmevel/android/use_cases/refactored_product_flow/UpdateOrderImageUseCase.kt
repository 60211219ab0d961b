/*
 * Converts the editor's viewport image UI data to its database form and saves it through the image
 * repository on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.mapper.ViewPortImageUiToDbMapper
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderImageUseCase @Inject constructor(
    private val imageRepository: ImageRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderImageUseCase.Params, Boolean> {

    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {
        // The mapping runs inside the IO context, so both conversion and save happen there.
        val image = ViewPortImageUiToDbMapper.map(params.image)
        // The repository's save result is returned directly. No order-updated notification is sent
        // here.
        return@withContext imageRepository.saveImageSuspend(image)
    }

    data class Params(val image: ViewPortImageUiData)

}
