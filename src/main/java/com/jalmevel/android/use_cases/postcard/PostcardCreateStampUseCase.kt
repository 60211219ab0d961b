/*
 * Turns a picked item into a stamp image, saves it, and emits that image. getAction zips the
 * copied bitmap URI with the first currently selected image. getNewImage decides whether the new
 * image inherits the selected image's uuid and selection state, which depends on
 * Params.updateImageIfExists.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.use_cases.UseCaseRxV2

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.UUID

class PostcardCreateStampUseCase(private val imageRepository: ImageRepository)
    : UseCaseRxV2<PostcardCreateStampUseCase.Params, TNImage>() {

    /**
     * zip pairs the first emissions of both sources, and take(1) caps the selected-image side at
     * one value, so at most one image is built.
     */
    override fun getAction(input: Params): Flowable<TNImage> =
            Flowable
                    .zip(imageRepository.copyBitmapAndGetPathFromInfo(input.item),
                            imageRepository.getSelectedImageStream().take(1),
                            BiFunction { uri: Uri, image: Optional<TNImage> -> getNewImage(input, uri, image.orNull()) })
                    .flatMapSingle { image -> imageRepository.saveImage(image).map { image } }

    /**
     * singleOrError fails if getAction completes without an image.
     */
    override fun getActionSingle(input: Params): Single<TNImage> =
            getAction(input = input).singleOrError()

    private fun getNewImage(params: PostcardCreateStampUseCase.Params, uri: Uri,
                            selected: TNImage?): TNImage {
        // With the flag off, any selected image is ignored and the result is always a new image.
        val pTargetedImage = if (params.updateImageIfExists) {
            selected
        } else {
            null
        }

        val uuid = pTargetedImage?.uuid ?: UUID.randomUUID().toString()
        // Example: with no target, isSelected is true; a reused target selected as false keeps
        // false.
        val isSelected = null == pTargetedImage || pTargetedImage.isSelected

        return TNImage.builder()
                .uuid(uuid)
                .imagePosition(0)
                .matrix(Matrix())
                .uri(uri)
                .analyticsIllustrationName(params.item.analyticsName)
                .isSelected(isSelected)
                .isPaid(params.item.isMagicItem)
                .build()
    }

    /**
     * updateImageIfExists defaults to false, so callers must opt in to reusing the selected
     * image's uuid.
     */
    data class Params (
            val item: ImagePickerItem,
            val updateImageIfExists: Boolean = false
    )
}
