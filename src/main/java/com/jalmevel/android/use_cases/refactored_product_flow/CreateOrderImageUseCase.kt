/*
 * Builds an image record for a picker-grid selection in the current order, saves it and emits its
 * uuid. getAction zips the current order uuid, a copied bitmap uri and any image already at the
 * requested position, then picks a builder by artwork type. Stickers and custom stickers get a
 * fresh record at position 0, stamps get a fresh record with no order uuid, and every other type
 * reuses the existing slot's uuid and selection. After the save, Device and GooglePhotos picks may
 * change the order's orientation. The order is then notified, unless that is turned off, and
 * analytics records the addition.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.graphics.Matrix
import android.net.Uri
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class CreateOrderImageUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
): ReactiveUseCase.SingleUseCase<CreateOrderImageUseCase.Params, String> {
    /**
     * Illustrations use position as their slot in the order, while stickers and stamps ignore it
     * and store 0. Setting shouldUpdateOrderObservable to false skips the order-updated
     * notification and emits the uuid directly.
     */
    data class Params(
        val position: Int,
        val pickerGridUiData: PickerGridUiData,
        val shouldUpdateOrderObservable: Boolean = true,
    )

    override fun getAction(params: Params): Single<String> {
        /**
         * The order uuid is read once, when getAction runs rather than at subscription, and the
         * zip hands it to the sticker and illustration builders.
         */
        val orderUuidSingle = Single.just(orderRepositoryRefactored.currentOrderUuid).subscribeOn(Schedulers.io())

        /**
         * The picked image is copied using the picker's orientation and save params, and the
         * record stores the copy's uri rather than the picker's uri.
         */
        val customImageUriSingle = imageRepositoryRefactored.getCopiedBitmapUri(
            params.pickerGridUiData.uri?.toString().orEmpty(),
            params.pickerGridUiData.orientation,
            params.pickerGridUiData.saveParams,
        )


        /**
         * An illustration picked for an occupied slot reuses that record's uuid. For example, a
         * new pick for position 2 keeps the uuid of the image already at 2, so the save targets
         * the same record.
         */
        val imageInPositionSingle = imageRepositoryRefactored.getImageInPositionForOrder(
            position = params.position,
            orderUuid = orderRepositoryRefactored.currentOrderUuid,
        )

        /**
         * zip waits for all three sources, and if any of them fails the whole chain fails before
         * anything is saved.
         */
        val imageSingle = Single.zip(orderUuidSingle, customImageUriSingle, imageInPositionSingle) { t1: String,
                                                                                          t2: Uri,
                                                                                          t3: OptionalResult<ImageEntity> ->
            // editing image entity if type illustration, creating new if type is sticker
            val imageEntity =
                when (val type = params.pickerGridUiData.type) {
                is PickerTabUiData.ArtWorkType.Sticker,
                PickerTabUiData.ArtWorkType.CustomSticker -> getStickerImageEntity(
                    t1,
                    params,
                    t2,
                    params.pickerGridUiData.type is PickerTabUiData.ArtWorkType.CustomSticker
                )
                is PickerTabUiData.ArtWorkType.Stamp -> getStampImageEntity(params, t2)

                else -> getIllustrationImageEntity(t1, params, t2, t3.orNull())
            }

            Timber.d("Image uuid to be saved: ${imageEntity.uuid}")
            imageEntity
        }

        /**
         * The result of saveImage is dropped and the built entity is passed on, so later steps
         * still see its uuid and uri.
         */
        val imageSaveSingle = imageSingle.flatMap { image ->
            imageRepositoryRefactored.saveImage(image)
                .map { image }
        }

        /**
         * Only Device and GooglePhotos picks can change the order orientation, and every other
         * type passes through unchanged.
         */
        val flatSingle = imageSaveSingle.flatMap { image ->
            if (params.pickerGridUiData.type !=
                PickerTabUiData.ArtWorkType.Device &&
                params.pickerGridUiData.type != PickerTabUiData.ArtWorkType.GooglePhotos) {
                Single.just(image)
            } else {
                handleOrientation(image)
            }
        }

        val imageUuidSingle = flatSingle
            .flatMap { imageEntity ->
                if (!(params.shouldUpdateOrderObservable)) {
                    Single.just(imageEntity.uuid)
                } else {
                    // The order uuid is read again here, at notification time, instead of reusing
                    // the zipped value.
                    val currentOrderUuid = orderRepositoryRefactored.currentOrderUuid
                    orderRepositoryRefactored.notifyOrderUpdated(currentOrderUuid)
                        .map { imageEntity.uuid }
                }
            }

        /**
         * Analytics fires only after the whole chain succeeds, including the orientation step and
         * the optional notification.
         */
        return imageUuidSingle.doOnSuccess {
            analyticsInteractor.imageAdded()
        }
    }

    /**
     * Every Google Photos pick gets the fixed id "googlePhoto", illustrations keep their own uuid,
     * and all other types get an empty id.
     */
    private fun getCorrectIllustrationUuid(params: PickerGridUiData) =
        when (val type = params.type) {
            is PickerTabUiData.ArtWorkType.GooglePhotos -> "googlePhoto"
            is PickerTabUiData.ArtWorkType.Illustration -> params.uuid
            else -> ""
        }

    private fun getIllustrationImageEntity(
        orderUuid: String,
        params: Params,
        t2: Uri,
        selectedImage: ImageEntity?
    ) =
        ImageEntity(
            uuid = selectedImage?.uuid ?: UUID.randomUUID().toString(),
            orderUuid = orderUuid,
            illustrationUuid = getCorrectIllustrationUuid(params.pickerGridUiData),
            position = params.position,
            uri = t2.toString(),
            matrix=  Matrix(),
            isPaid = params.pickerGridUiData.isPaid,
            isSelected = selectedImage?.isSelected ?: true, // setting to true if no previous
        )

    /**
     * Each stamp pick gets a random uuid and position 0. No order uuid or selection flag is set
     * here.
     */
    private fun getStampImageEntity(params: Params, imageUri: Uri) =
        ImageEntity(
            uuid = UUID.randomUUID().toString(),
            illustrationUuid = params.pickerGridUiData.uuid,
            position = 0,
            uri = imageUri.toString(),
            matrix=  Matrix(),
            isPaid = params.pickerGridUiData.isPaid,
        )

    /**
     * Each call creates a new uuid, so repeated sticker picks never replace each other. Stickers
     * are stored at position 0 and unselected.
     */
    private fun getStickerImageEntity(
        orderUuid: String,
        params: Params,
        t2: Uri,
        custom: Boolean
    ) =
        ImageEntity(
            uuid = UUID.randomUUID().toString(),
            orderUuid = orderUuid,
            illustrationUuid = params.pickerGridUiData.uuid,
            position = 0,
            uri = t2.toString(),
            matrix=  Matrix(),
            isPaid = params.pickerGridUiData.isPaid,
            isSelected = false,
            isSticker = true,
            isCustomSticker = custom,
        )

    /**
     * blockingGet holds the thread running this flatMap until the current order loads.
     */
    private fun handleOrientation(image: ImageEntity): Single<ImageEntity> {
        val currentOrder = orderRepositoryRefactored.currentOrder
            .subscribeOn(Schedulers.io())
            .blockingGet()

        // Elvis binds tighter than the comparison, so a null template or viewport list counts as
        // 0. Only templates with two or more landscape viewports skip the bitmap check.
        if (currentOrder.templateForOrder?.viewports?.landscape?.size ?: 0 > 1) {
            return Single.just(image)
        }

        // Orientation is read from the copied uri stored in the record.
        val bitmapOrientation = imageRepositoryRefactored.getBitmapOrientation(Uri.parse(image.uri))

        return bitmapOrientation
            .map { orientation ->
                // orientation 0 is treated as landscape
                orientation == 0
            }
            .flatMap { landscape ->
                when (currentOrder.type) {
                    "PC" -> {
                        // Type "PC" updates the postcard orientation and "GC" the greeting card.
                        // Any other type throws inside flatMap, so the Single errors and no uuid
                        // is emitted, even though the image was already saved.
                        postcardRepositoryRefactored.updateOrderOrientation(landscape, currentOrder.uuid)
                    }
                    "GC" -> {
                        greetingCardRepositoryRefactored.updateOrderOrientation(landscape, currentOrder.uuid)
                    }
                    else -> throw IllegalArgumentException("Product type not found or not implemented yet - give devs more time for refactor")
                }
            }
            .map { image }
    }
}
