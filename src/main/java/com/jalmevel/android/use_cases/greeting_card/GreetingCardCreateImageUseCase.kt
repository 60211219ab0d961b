/*
 * Creates or replaces a greeting card order's image from a picked item. getAction pairs the uri of
 * the copied bitmap with the currently selected image. From that pair it builds a TNImage that
 * reuses the selected image's uuid, position and selection state where they apply, then saves it
 * through the image repository. handleOrientation is a separate helper: for a template with
 * exactly one viewport, it reads the bitmap's orientation and stores landscape or portrait on the
 * order.
 */
package com.jalmevel.android.use_cases.greeting_card

import android.graphics.Matrix
import android.net.Uri
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.UUID

class GreetingCardCreateImageUseCase(private val imageRepository: ImageRepository,
                                     private val templatesRepository: TemplatesRepository,
                                     private val greetingCardRepository: GreetingCardRepository) : UseCaseRxV2<GreetingCardCreateImageUseCase.Params, Any>() {

    data class Params(val order: GreetingCardOrder,
                      val item: ImagePickerItem)

    override fun getAction(input: Params): Flowable<Any> {
        /**
         * combineLatest emits only after both sources have emitted; the selected image is read
         * once, so later emissions come only from new uris.
         */
        return Flowable.combineLatest(
                imageRepository.copyBitmapAndGetPathFromInfo(input.item),
                imageRepository.selectedImageOnce.toFlowable(),
                BiFunction<Uri, Optional<TNImage>, TNImage> { uri: Uri, existingImage: Optional<TNImage> ->
                    getNewImage(existingImage.orNull(), input, uri)
                }
        ).flatMapSingle({ image ->
            imageRepository.saveImage(image)
        })
    }

    override fun getActionSingle(input: Params): Single<Any> {
        return Single.just(false)
    }

    private fun getNewImage(image: TNImage?, params: GreetingCardCreateImageUseCase.Params, uri: Uri): TNImage {
        // The selected image's uuid is kept only when both viewport sides are positive, e.g.
        // 400x300 keeps it, while a width or height of 0 gets a fresh random uuid.
        val uuid = if (image != null) {
            if (image.viewportWidth > 0 && image.viewportHeight > 0) image.uuid else UUID.randomUUID().toString()
        } else UUID.randomUUID().toString()
        // With no selected image, the new image goes to position 0 and is marked selected.
        val imagePosition = image?.imagePosition ?: 0
        val isSelected = if (image == null) true else image.isSelected

        return TNImage.builder()
                .uuid(uuid)
                .imagePosition(imagePosition)
                .matrix(Matrix())
                .uri(uri)
                .analyticsIllustrationName(params.item.analyticsName)
                .orderUuid(params.order.uuid)
                .isSelected(isSelected)
                .isPaid(params.item.isMagicItem)
                .isSticker(params.item.isStickersFolder)
                .build()
    }

    private fun handleOrientation(order: GreetingCardOrder, image: TNImage): Flowable<*> {
        val paragraphsTemplateUuid = order.baseCard.templateUuid
        val template = templatesRepository.getTemplateByUuidBlocking(paragraphsTemplateUuid)
        // The count is null when no template or viewport group is found, which also takes the
        // false branch.
        val viewportCount = template?.viewportGroup?.getViewportCount()
        return if (viewportCount != 1) {
            Flowable.just(false)
        } else {
            imageRepository.getBitmapOrientation(image.uri)
                    .map { orientation -> orientation == 0 || orientation == 2 }
                    .flatMapSingle { isLandscape ->
                        greetingCardRepository.setOrientation(order, isLandscape)
                    }
        }
    }
}
