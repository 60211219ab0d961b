/*
 * Uploads the current order's card images to signed URLs and saves the resulting URLs for the
 * order. getAction loads the order on the IO dispatcher and branches on greeting card or postcard.
 * For each branch it builds an image-type request, asks the order repository for signed upload
 * URLs, uploads each local image file to its matching URL, and passes the collected URLs to the
 * product's repository to save. The upload helpers match response entries to local images by type
 * string, and greeting card messages are also matched by position. Any exception in either branch
 * is recorded to Crashlytics and the result becomes false.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.nullIfAnyEmpty
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadMetadata
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlRequest
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlsRequest
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrl
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrlsResponse
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exposed as a no-parameter coroutine use case whose Boolean result is the save result, or false
 * on a missing order or a failure.
 */
class UploadOrderImagesV2UseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val productFlowAnalyticsInteractor: ProductFlowAnalyticsInteractor
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    /**
     * The front entry is always first and carries orientation metadata. Message entries are added
     * only for cards that have an inside image path, so the response holds no message slot for
     * cards without one.
     */
    private fun getGreetingCardImageUploadUrlsRequest(order: OrderEntity): ImageUploadUrlsRequest {
        val images = ArrayList<ImageUploadUrlRequest>()
        images.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_FRONT,
                metadata = ImageUploadMetadata(orientation = getOrientationString(order.isOrderLandscape()))
            )
        )

        // A handwriting order asks for one message URL, with no card uuid, and only for the first
        // card. Other orders ask for one uuid-tagged message URL per card with an inside image.
        if (order.isHandwritingOrder()) {
            if (order.greetingCards?.firstOrNull()?.insideImagePayload?.fullImagePath != null) {
                images.add(ImageUploadUrlRequest(type = IMAGE_TYPE_MESSAGE))
            }
        } else {
            order.greetingCards?.forEach {
                if (it.insideImagePayload?.fullImagePath != null) {
                    images.add(ImageUploadUrlRequest(it.uuid, type = IMAGE_TYPE_MESSAGE))
                }
            }
        }

        return ImageUploadUrlsRequest(images)
    }

    /**
     * Produces the same orientation string for the request metadata and for the front upload, so
     * the two always agree.
     */
    private fun getOrientationString(orderLandscape: Boolean): String {
        return if (orderLandscape) IMAGE_METADATA_ORIENTATION_LANDSCAPE else IMAGE_METADATA_ORIENTATION_PORTRAIT
    }

    /**
     * Postcards always request all four image types, even when the postcard has no local file for
     * some of them. The upload step skips or substitutes those.
     */
    private fun getPostcardImageUploadUrlsRequest(order: OrderEntity): ImageUploadUrlsRequest {
        return listOf(
            ImageUploadUrlRequest(type = IMAGE_TYPE_FRONT, metadata = ImageUploadMetadata(orientation = getOrientationString(order.isOrderLandscape()))),
            ImageUploadUrlRequest(type = IMAGE_TYPE_MESSAGE),
            ImageUploadUrlRequest(type = IMAGE_TYPE_STAMP),
            ImageUploadUrlRequest(type = IMAGE_TYPE_MAP)
        ).let {
            ImageUploadUrlsRequest(it)
        }
    }

    /**
     * Returns the greeting card URLs with query strings removed. It throws when the front path or
     * front URL fails the check, and getAction turns that into false.
     */
    private suspend fun uploadGreetingCardImagesToUrls(uploadUrls: List<ImageUploadUrl>?, order: OrderEntity): UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls {
        val frontUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_FRONT }?.url ?: ""
        val frontThumbUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_FRONT }?.thumbnail ?: ""
        val backHWUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_MESSAGE }?.url ?: ""
        // Keeps every message entry in response order. backHWUrl above takes only the first one,
        // which is enough for the single handwriting slot.
        val backChannelMessagesUrls: List<String?> = uploadUrls?.filter { it.type == IMAGE_TYPE_MESSAGE }?.map { it.url } ?: emptyList()

        // Joined for the analytics event. A card with no first name adds the text "null", so two
        // cards named Ann and unnamed give "Ann,null".
        val addressNamesString: String? = order.greetingCards?.map { it.address?.firstName }?.joinToString(",")

        // Starts with empty strings, so any image that is skipped below stays empty in the saved
        // result.
        var imageUrls: UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls = UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls("", "", "", emptyList())

        // validation
        val frontFullImagePath: String = order.greetingCards?.firstOrNull()?.frontImagePayload?.fullImagePath ?: ""
        // The front image is required. If the pair fails the nullIfAnyEmpty check, nothing is
        // uploaded and the method throws.
        if (listOf(frontFullImagePath, frontUrl).nullIfAnyEmpty() == null) {
            throw IllegalStateException("Front image url is empty")
        }

        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = frontUrl, path = frontFullImagePath, orientation = getOrientationString(order.isOrderLandscape()))
        // The analytics event fires only after the front upload returns, and only when the
        // response supplied a thumbnail.
        frontThumbUrl.nullIfEmpty()?.also { productFlowAnalyticsInteractor.draftImageUploaded(frontThumbUrl, order.isOrderLandscape(), addressNamesString) }
        // Stores the signed URL without its query part, so "a/front.jpg?sig=1" is saved as
        // "a/front.jpg". The thumbnail is kept as given.
        imageUrls = imageUrls.copy(frontUrl = frontUrl.substringBefore("?"), frontThumbnailUrl = frontThumbUrl)

        // The handwriting image is optional. If its path or URL fails the check, backHWUrl stays
        // empty and no error is raised.
        if (order.isHandwritingOrder()) {
            val scannedHandwritingFullPath: String = order.greetingCards?.firstOrNull()?.insideImagePayload?.fullImagePath ?: ""
            if (listOf(scannedHandwritingFullPath, backHWUrl).nullIfAnyEmpty() != null) {
                orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = backHWUrl, path = scannedHandwritingFullPath)
                imageUrls = imageUrls.copy(backHWUrl = backHWUrl.substringBefore("?"))
            }
        } else {
            val messagesUrls = mutableListOf<UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls.CardMessageUrl>()
            if (order.greetingCards == null) {
                imageUrls = imageUrls.copy(backMessageUrls = messagesUrls)
                return imageUrls
            }

            // Counts only cards with an inside image, matching how the request added message
            // slots. With cards A (image), B (none) and C (image), A uses slot 0 and C uses slot
            // 1.
            var messageIndex = 0
            order.greetingCards?.forEach { greetingCard ->
                val interiorImageFullPath = greetingCard.insideImagePayload?.fullImagePath
                if (interiorImageFullPath != null) {
                    // Message URLs are taken by position in the response, not by card uuid, so the
                    // response order must match the order of cards that have an inside image. A
                    // missing entry throws here, and getAction catches it and returns false.
                    if (listOf(backChannelMessagesUrls[messageIndex] ?: "", interiorImageFullPath).nullIfAnyEmpty() != null) {
                        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = backChannelMessagesUrls[messageIndex]!!, path = interiorImageFullPath)
                        messagesUrls.add(UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls.CardMessageUrl(cardUuid = greetingCard.uuid, url = backChannelMessagesUrls[messageIndex]!!.substringBefore("?")))
                    }
                    // Advances even when the check above skips the upload, so later cards keep
                    // their positional slot.
                    messageIndex++
                }
            }
            imageUrls = imageUrls.copy(backMessageUrls = messagesUrls)
        }
        return imageUrls
    }

    /**
     * Follows the same front-first rule as the greeting card path. Message, stamp and map uploads
     * are each optional and are decided on the first postcard only.
     */
    private suspend fun uploadPostcardImagesToUrls(uploadUrls: List<ImageUploadUrl>?, order: OrderEntity): UploadOrderImagesUseCase.OrderImageUrls.PostcardImageUrls {
        val frontUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_FRONT }?.url ?: ""
        val frontThumbUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_FRONT }?.thumbnail ?: ""
        val messageUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_MESSAGE }?.url ?: ""
        val stampUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_STAMP }?.url ?: ""
        val mapUrl: String = uploadUrls?.find { it.type == IMAGE_TYPE_MAP }?.url ?: ""
        val addressNamesString: String? = order.postcards?.map { it.address?.firstName }?.joinToString(",")

        var imageUrls: UploadOrderImagesUseCase.OrderImageUrls.PostcardImageUrls = UploadOrderImagesUseCase.OrderImageUrls.PostcardImageUrls("", "", "", "", "")

        // validation
        val frontFullImagePath: String = order.postcards?.firstOrNull()?.frontImagePayload?.fullImagePath ?: ""
        if (listOf(frontFullImagePath, frontUrl).nullIfAnyEmpty() == null) {
            throw IllegalStateException("Front image url is empty")
        }

        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = frontUrl, path = frontFullImagePath, orientation = getOrientationString(order.isOrderLandscape()))
        frontThumbUrl.nullIfEmpty()?.also { productFlowAnalyticsInteractor.draftImageUploaded(frontThumbUrl, order.isOrderLandscape(), addressNamesString) }
        imageUrls = imageUrls.copy(frontUrl = frontUrl.substringBefore("?"), frontThumbnailUrl = frontThumbUrl)

        val messagesFullImagePath: String = order.postcards?.firstOrNull()?.insideImagePayload?.fullImagePath ?: ""
        // A missing message path or URL leaves messageUrl empty without failing the upload.
        if (listOf(messagesFullImagePath, messageUrl).nullIfAnyEmpty() != null) {
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = messageUrl, path = messagesFullImagePath)
            imageUrls = imageUrls.copy(messageUrl = messageUrl.substringBefore("?"))
        }

        val stampFullImagePath: String = order.postcards?.firstOrNull()?.stampImagePayload?.fullImagePath ?: ""
        // When this check yields null but the response still has a stamp URL, the postcard's
        // existing stampImagePayload.fullImageUrl is saved instead of uploading. Without a stamp
        // URL, stampUrl stays empty.
        if (listOf(stampUrl, stampFullImagePath).nullIfAnyEmpty() == null) {
            stampUrl.nullIfEmpty()?.also {
                imageUrls = imageUrls.copy(stampUrl = order.postcards?.firstOrNull()?.stampImagePayload?.fullImageUrl ?: "")
            }
        } else {
            // Otherwise the local stamp file is uploaded and the signed URL, without its query
            // part, is saved.
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = stampUrl, path = stampFullImagePath)
            imageUrls = imageUrls.copy(stampUrl = stampUrl.substringBefore("?"))
        }

        // The map uses the payload's mapPath rather than a fullImagePath.
        val mapFullImagePath: String = order.postcards?.firstOrNull()?.mapPayload?.mapPath ?: ""
        if (listOf(mapUrl, mapFullImagePath).nullIfAnyEmpty() != null) {
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl = mapUrl, path = mapFullImagePath)
            imageUrls = imageUrls.copy(mapUrl = mapUrl.substringBefore("?"))
        }

        return imageUrls
    }

    /**
     * All network, file and database work runs on Dispatchers.IO, so the caller's dispatcher is
     * not blocked.
     */
    override suspend fun getAction(): Boolean {
        return withContext(Dispatchers.IO) {
            // No current order means there is nothing to upload, so the result is false without
            // recording an error.
            val order = orderRepositoryRefactored.getCurrentOrderSuspend() ?: return@withContext false

            if (order.isGreetingCardOrder()) {
                try {
                    val request: ImageUploadUrlsRequest = getGreetingCardImageUploadUrlsRequest(order)
                    // A response with no dataResult gives null uploadUrls. The helper then finds
                    // no front URL and throws, which the catch below turns into false.
                    val imageUploadUrls: Data<ImageUploadUrlsResponse> = orderRepositoryRefactored.getImageUploadUrls(request)

                    val uploadUrls: List<ImageUploadUrl>? = imageUploadUrls.dataResult?.uploadUrls
                    val uploadUrlsResult: UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls = uploadGreetingCardImagesToUrls(uploadUrls, order)
                    return@withContext greetingCardRepositoryRefactored.saveImageUrlsForOrder(order, uploadUrlsResult)
                } catch (exception: Exception) {
                    // Failures inside the try, including IllegalStateException from front
                    // validation and an out-of-range message index, are recorded and reported as
                    // false rather than rethrown.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    return@withContext false
                }
            } else if (order.isPostcardOrder()) {
                try {
                    val request: ImageUploadUrlsRequest = getPostcardImageUploadUrlsRequest(order)
                    val imageUploadUrls: Data<ImageUploadUrlsResponse> = orderRepositoryRefactored.getImageUploadUrls(request)

                    val uploadUrls: List<ImageUploadUrl>? = imageUploadUrls.dataResult?.uploadUrls
                    val uploadUrlsResult: UploadOrderImagesUseCase.OrderImageUrls.PostcardImageUrls = uploadPostcardImagesToUrls(uploadUrls, order)
                    return@withContext postcardRepositoryRefactored.saveImageUrlsForOrder(order, uploadUrlsResult)
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    return@withContext false
                }
            } else {
                // Thrown outside both try blocks, so an unsupported product type reaches the
                // caller as an exception instead of false.
                throw IllegalStateException("Product not yet supported")
            }
        }
    }

    /**
     * The type strings are compared with ImageUploadUrl.type in each response, so they must match
     * the values the server returns for each slot.
     */
    companion object {
        private const val IMAGE_TYPE_FRONT = "cardFront"
        private const val IMAGE_TYPE_MAP = "cardMap"
        private const val IMAGE_TYPE_STAMP = "cardStamp"
        private const val IMAGE_TYPE_MESSAGE = "cardMessage"

        /**
         * Sent only as front image metadata and as the orientation argument of the front upload.
         */
        private const val IMAGE_METADATA_ORIENTATION_PORTRAIT = "portrait"
        private const val IMAGE_METADATA_ORIENTATION_LANDSCAPE = "landscape"
    }

    sealed class OrderImageUrls {
        data class PostcardImageUrls(val frontUrl: String, val frontThumbnailUrl: String, val messageUrl: String, val stampUrl: String, val mapUrl: String) : OrderImageUrls()
        data class GreetingCardImageUrls(val frontUrl: String, val frontThumbnailUrl: String, val backHWUrl: String, val backMessageUrls: List<CardMessageUrl>) : OrderImageUrls() {
            data class CardMessageUrl(val cardUuid: String, val url: String)
        }
    }
}
