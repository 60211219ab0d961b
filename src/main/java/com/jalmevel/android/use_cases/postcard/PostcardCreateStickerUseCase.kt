/*
 * Turns a picked item into a sticker image tied to an order, saves it, and reports success as
 * true. getAction combines the copied bitmap URI with a one-time read of the selected image.
 * getNewImage builds the sticker, reusing the selected image's uuid whenever one exists.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.use_cases.UseCaseRxV2

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.UUID

class PostcardCreateStickerUseCase(private val imageRepository: ImageRepository)
    : UseCaseRxV2<PostcardCreateStickerUseCase.Params, Boolean>() {

    /**
     * combineLatest emits once both sources have emitted, and again for each later URI paired with
     * the single selected-image value.
     */
    override fun getAction(input: Params): Flowable<Boolean> =
            Flowable.combineLatest(imageRepository.copyBitmapAndGetPathFromInfo(input.item),
                    imageRepository.getSelectedImageOnce().toFlowable(),
                    BiFunction { uri: Uri, img: Optional<TNImage> -> getNewImage(input, uri, img.orNull()) })
                    .flatMapSingle { imageRepository.saveImage(it) }
                    .map { true }

    /**
     * Runs no work and always returns false.
     */
    override fun getActionSingle(input: Params): Single<Boolean> =
            Single.just(false)

    private fun getNewImage(
            params: PostcardCreateStickerUseCase.Params,
            uri: Uri,
            selected: TNImage?
    ): TNImage {
        val uuid: String

        // Unlike the stamp use case, there is no flag here: any selected image lends its uuid to
        // the sticker.
        if (null != selected) {
            uuid = selected.uuid
        } else {
            uuid = UUID.randomUUID().toString()
        }

        // orderUuid links the sticker to the order, and the image is flagged as a sticker that is
        // not deleted.
        return TNImage.builder()
                .uuid(uuid)
                .imagePosition(0)
                .matrix(Matrix())
                .uri(uri)
                .analyticsIllustrationName(params.item.analyticsName)
                .orderUuid(params.order.uuid)
                .isPaid(params.item.isMagicItem)
                .isSticker(true)
                .isDeleted(false)
                .build()
    }


    data class Params (
            val item: ImagePickerItem,
            val order: Order2
    )
}
