/*
 * Builds the images a copied order needs: the handwriting image, the front images and the stamp
 * image. Each is taken from a file already on disk when possible, or downloaded through the
 * repository. Downloaded images are rotated to portrait when needed and stored as ImageEntity
 * records before they are emitted. Front images are tagged with updatedOrderUuid, which every call
 * on one instance shares. Subclasses implement the use case itself, whose result is a String.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.graphics.Matrix
import android.net.Uri
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.network.save_file_params.refactored.ProductHandwritingSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.ProductImageSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.ProductStampSaveFileParams
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.ImageUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

abstract class BaseCopyOrderShipmentUseCase(
    private val imageRepositoryRefactored: ImageRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<BaseCopyOrderShipmentUseCase.Params, String> {

    data class Params(val order: OrderEntity)

    /**
     * Generated once per instance. All front images copied by getImagesFromServer and
     * getImagesLocally share this order uuid, so one instance should serve a single copied order.
     */
    val updatedOrderUuid = UUID.randomUUID().toString()

    fun getHandwritingImageForCopy(baseOrder: BaseOrderEntity?): Single<ProductImagePayload> {
        // Uses the same path for both the full and the thumbnail image
        fun mapToPayload(s: String = ""): ProductImagePayload = ProductImagePayload(s, s)

        /**
         * A missing order or a null hasHandwrittenMessage counts as "no handwriting" and yields a
         * payload with empty paths rather than an error.
         */
        if (baseOrder == null || baseOrder.attributes?.hasHandwrittenMessage != true) {
            return Single.just(mapToPayload())
        }

        val params: ProductHandwritingSaveFileParams? =
            getHandwritingSaveFileParams(baseOrder)
        /**
         * Null when the product is neither a postcard nor a greeting card, or when it has no
         * usable inside image URL.
         */
        if (params == null) {
            return Single.just(mapToPayload())
        }

        val localDestinationPath = params.localDestination
        /**
         * A file already at the destination is reused, so no download happens.
         */
        return if (ImageUtils.isImageThere(localDestinationPath)) {
            Single.just(mapToPayload(localDestinationPath))
        } else {
            // A failed download becomes an empty payload, and a null file path maps to "", so this
            // Single never emits an error.
            imageRepositoryRefactored.downloadHandwritingImage(params)
                .subscribeOn(Schedulers.io())
                .map { mapToPayload(it.path.orEmpty()) }
                .onErrorReturnItem(mapToPayload())
        }
    }

    fun getImagesForCopy(
        baseOrder: BaseOrderEntity?,
        isLandscape: Boolean
    ): Single<List<ImageEntity>> {
        if (baseOrder == null) {
            return Single.just(mutableListOf())
        }

        // If there aren't any images, it needs to be downloaded
        if (baseOrder.images.isEmpty()) {
            // getImageUrl throws right here, not inside the Single, for unsupported product types.
            // A missing front URL gives "", which is still passed on to the download.
            val imageUrl = getImageUrl(baseOrder)
            val imageUuid = UUID.randomUUID().toString()
            return getImagesFromServer(imageUrl, imageUuid, isLandscape)
        }

        return getImagesLocally(baseOrder.images)
    }

    fun getImagesFromServer(imageUrl: String, imageUuid: String, isLandscape: Boolean): Single<List<ImageEntity>> {

        val params = ProductImageSaveFileParams(
            url = imageUrl, uuid = imageUuid
        )

        val singleFileSource = imageRepositoryRefactored.downloadImage(params)
        // subscribeOn applies upstream wherever it sits, so both the download and this in-place
        // rotation run on the io scheduler. A null path throws, and the Single then emits that
        // error.
        return singleFileSource.doOnSuccess {
            if (!isLandscape) {
               ImageUtils.rotateImageFileToPortrait(File(it.path!!))
            }
        }
            // We might need to rotate the image file
            .subscribeOn(Schedulers.io())
            .map {
                // The new record gets the fresh image uuid, the new order uuid, an identity
                // Matrix, and zero or false for the remaining fields.
                ImageEntity(
                    imageUuid,
                    updatedOrderUuid,
                    null,
                    0,
                    it.path,
                    0,
                    0,
                    0,
                    0,
                    Matrix(),
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false
                )
            }
            .flatMap { imageEntity ->
                return@flatMap imageRepositoryRefactored.saveImage(imageEntity)
                    .map {
                        // Emits a one-element list only after saveImage succeeds. The value it
                        // returns is discarded.
                        return@map mutableListOf(imageEntity)
                    }
            }
    }

    fun getStampImageFromServer(imageUrl: String, imageUuid: String): Single<ImageEntity> {

        val params = ProductStampSaveFileParams(
            url = imageUrl, uuid = imageUuid
        )
        val singleFileSource = imageRepositoryRefactored.downloadStampImage(params)
        return singleFileSource.doOnSuccess {
            // A file that cannot be decoded turns into an error. Only wider-than-tall stamps are
            // rotated: for example, 600x400 is rotated, but 400x400 is left as it is.
            val bitmap = BitmapFactoryInstrumentation.decodeFile(it.path)
                ?: throw IllegalStateException("Stamp image could not be decoded")
            if(bitmap.width > bitmap.height){
                ImageUtils.rotateImageFileToPortrait(File(it.path!!))
            }
        }
            .subscribeOn(Schedulers.io())
            .map {
                // Unlike front images, the stamp record gets no order uuid.
                ImageEntity(
                    imageUuid,
                    null,
                    null,
                    0,
                    it.path,
                    0,
                    0,
                    0,
                    0,
                    Matrix(),
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false
                )
            }
            .flatMap { imageEntity ->
                return@flatMap imageRepositoryRefactored.saveImage(imageEntity)
                    .map {
                        return@map imageEntity
                    }
            }

    }


    private fun getImageUrl(baseOrder: BaseOrderEntity): String {
        // Unsupported types throw before the elvis operator is reached. A null URL from a
        // supported type becomes "".
        return when(baseOrder) {
            is PostcardEntity ->  baseOrder.frontImagePayload?.fullImageUrl
            is GreetingCardEntity -> baseOrder.frontImagePayload?.fullImageUrl
            else -> throw IllegalStateException("Product not supported yet")
        } ?: ""
    }

    private fun getHandwritingSaveFileParams(baseOrder: BaseOrderEntity): ProductHandwritingSaveFileParams? {
        if (baseOrder is PostcardEntity) {
            val fullImageUrl = baseOrder.insideImagePayload?.fullImageUrl
            // When nullIfEmpty yields null, no params are built and the caller falls back to an
            // empty payload.
            val url = fullImageUrl.nullIfEmpty() ?: return null
            // Uses the source order's uuid, not updatedOrderUuid.
            return ProductHandwritingSaveFileParams(
                url = url,
                uuid = baseOrder.uuid
            )
        } else if (baseOrder is GreetingCardEntity) {
            val fullImageUrl = baseOrder.insideImagePayload?.fullImageUrl
            val url = fullImageUrl.nullIfEmpty() ?: return null
            return ProductHandwritingSaveFileParams(
               url = url,
               uuid = baseOrder.uuid
            )
        }

        return null
    }

    private fun getImagesLocally(images: List<ImageEntity>): Single<List<ImageEntity>> {
        val orders: MutableList<ImageEntity> = mutableListOf()
        images.forEach {
            val uri = Uri.parse(it.uri)
            // Images whose file is not on disk are silently dropped. With none left, an empty list
            // is saved and emitted.
            val isImageThere = ImageUtils.isImageThere(uri.path)
            if (isImageThere) {
                // Each copy gets a fresh uuid and the new order uuid. Every other field, including
                // the file uri, is kept, so the copy points to the same file.
                orders.add(
                    it.copy(
                        uuid = UUID.randomUUID().toString(),
                        orderUuid = updatedOrderUuid
                    )
                )
            }
        }

        // Saves the whole batch, then emits the copied list and ignores the save result's value.
        return imageRepositoryRefactored
            .saveImages(orders)
            .subscribeOn(Schedulers.io())
            .map { orders }
    }
}
