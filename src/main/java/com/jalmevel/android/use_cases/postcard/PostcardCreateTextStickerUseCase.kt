/*
 * Saves a text sticker as an image record of an order: the sticker's bitmap is written to storage,
 * its uri goes into a sticker record tied to the order, the record is saved and the order is
 * flagged as changed, and the entity then gets the new record.
 */
package com.jalmevel.android.use_cases.postcard

import android.net.Uri
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.views.stickersView.enities.TextEntity
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class PostcardCreateTextStickerUseCase @Inject constructor(
    val imageRepository: ImageRepository,
    val orderRepository: OrderRepository
) : ReactiveUseCase.SingleUseCase<PostcardCreateTextStickerParams, TextEntity> {
    /**
     * Builds a non-deleted sticker record at position 0 with the entity's matrix and text data; a
     * random uuid is used only when the entity's image has none.
     */
    fun getTnImage(params: PostcardCreateTextStickerParams, uri: Uri): TNImage {
        // The entity's own image keeps its uuid, so editing a text sticker updates the same record.
        return TNImage.builder()
                .uuid(params.textEntity.tnImage.uuid ?: UUID.randomUUID().toString())
                .imagePosition(0)
                .matrix(params.textEntity.matrix)
                .uri(uri)
                .orderUuid(params.order.uuid)
                .textStickerData(params.textEntity.textStickerData)
                .isSticker(true)
                .isDeleted(false)
                .build()
    }

    override fun getAction(params: PostcardCreateTextStickerParams): Single<TextEntity> {
        return imageRepository.saveBitmapAndGetPath(params.textEntity.bitmap)
            .flatMap { uri ->
                val tnImage = getTnImage(params, uri)
                // The order is notified only after the image save succeeds, and its result is
                // dropped so the built record passes on.
                imageRepository.saveImage(tnImage)
                    .flatMap { orderRepository.notifyOrderChanged(params.order.uuid) }
                    .map { tnImage }
            }.map { t ->
                params.textEntity.tnImage = t
                params.textEntity
            }
    }
}
