/*
 * Saves or deletes a sticker image attached to the current order, working on the IO dispatcher. A
 * delete removes the image by the sticker's uuid. Otherwise the sticker is turned into an
 * ImageEntity and saved: the entity is either built fresh after writing its bitmap or mapped from
 * the sticker's existing entity. Each successful write tells the order repository that the order
 * changed, and a successful save also sends an analytics event.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.StickerUiToDbMapper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.views.image_editor.stickers.Sticker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class UpdateOrderStickerUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val imageRepository: ImageRepositoryRefactored,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : CoroutineUseCase.UseCase<UpdateOrderStickerUseCase.Params, Boolean> {

    override suspend fun getAction(params: Params): Boolean = withContext(Dispatchers.IO) {
        val orderUuid = orderRepository.currentOrderUuid
        if (params.delete) {
            val result = imageRepository.deleteImageByUuid(params.sticker.uuid)
            if (result) {
                orderRepository.notifyOrderUpdatedSuspend(orderUuid)
            }
            // This path returns false whatever the deletion result was; only the save path reports
            // its outcome through the return value.
            return@withContext false
        }
        val imageEntity: ImageEntity =
            if (params.sticker.imageEntity == null || params.sticker.shouldSaveBitmap()) {
                val path = imageRepository.saveBitmapAndGetPath(params.sticker.bitmap)
                createImageEntity(orderUuid, path, params.sticker)
            } else {
                StickerUiToDbMapper.map(params.sticker)
            }

        val saveResult = imageRepository.saveImageSuspend(imageEntity)
        if (saveResult) {
            sendAnalytics(imageEntity)
            orderRepository.notifyOrderUpdatedSuspend(orderUuid)
        }
        return@withContext saveResult
    }

    private fun createImageEntity(orderUuid: String, uri: Uri, sticker: Sticker): ImageEntity {
        // Only the path part of the saved bitmap's Uri is stored in the entity.
        return ImageEntity(
            sticker.uuid,
            orderUuid,
            null,
            0,
            uri.path,
            sticker.canvasWidth,
            sticker.canvasHeight,
            sticker.width,
            sticker.height,
            sticker.matrix,
            sticker.layer.x,
            sticker.layer.y,
            sticker.layer.scale,
            "",
            if (sticker.textData != null) ObjectTypeAdapters.ImagesAdapter.textStickerDataToEntity(sticker.textData!!) else null,
            false,
            false,
            true,
            false,
            false
        )
    }

    private fun sendAnalytics(imageEntity: ImageEntity) {
        // Text stickers are told apart from image stickers by whether the entity carries text
        // sticker data, which createImageEntity sets only when the sticker has textData.
        if (imageEntity.textStickerData != null) {
            analyticsInteractor.textStickerAdded()
        } else {
            analyticsInteractor.imageStickerAdded()
        }
    }

    data class Params(
        val sticker: Sticker,
        val delete: Boolean = false
    )
}
