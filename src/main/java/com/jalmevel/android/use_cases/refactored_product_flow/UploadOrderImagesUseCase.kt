/*
 * Uploads the current order's images to signed storage URLs and hands the resulting URLs to the
 * greeting card or postcard repository. getAction loads the order, builds a request listing one
 * entry per image type, and asks the order repository for signed URLs. The matching upload
 * function then pairs each response entry with a local file by its type string and, for
 * non-handwriting greeting cards, by a card uuid read from the entry's name. The stored URLs have
 * their query strings cut off. A missing front image throws, and getAction records it and returns
 * false; other missing images are skipped.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.nullIfAnyEmpty
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadMetadata
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlRequest
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlsRequest
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrl
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the save call's result, or false when there is no current order or any step inside the
 * product branch throws.
 */
class UploadOrderImagesUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val productFlowAnalyticsInteractor: ProductFlowAnalyticsInteractor,
) : CoroutineUseCase.NoParamUseCase<Boolean> {
    /**
     * The type strings are written into the request and then used to find entries in the response,
     * so each value must match what the server echoes back.
     */
    companion object {
        private const val IMAGE_METADATA_ORIENTATION_LANDSCAPE = "landscape"
        private const val IMAGE_METADATA_ORIENTATION_PORTRAIT = "portrait"

        private const val IMAGE_TYPE_FRONT = "cardFront"
        private const val IMAGE_TYPE_MESSAGE = "cardMessage"
        private const val IMAGE_TYPE_STAMP = "cardStamp"
        private const val IMAGE_TYPE_MAP = "cardMap"
    }

    /**
     * Upload results passed to the repositories; a field left at its empty-string default means
     * that image was not uploaded.
     */
    sealed class OrderImageUrls {
        data class GreetingCardImageUrls(
            val frontUrl: String = "",
            val frontThumbnailUrl: String = "",
            val backHWUrl: String = "",
            val backMessageUrls: List<CardMessageUrl> = listOf(),
        ) : OrderImageUrls() {
            /**
             * Links one greeting card, by uuid, to the stripped URL of its uploaded message image.
             */
            data class CardMessageUrl(
                val cardUuid: String,
                val url: String
            )
        }

        data class PostcardImageUrls(
            val frontUrl: String = "",
            val frontThumbnailUrl: String = "",
            val messageUrl: String = "",
            val stampUrl: String = "",
            val mapUrl: String = "",
        ) : OrderImageUrls()
    }


    /**
     * Runs on the IO dispatcher because it does database access, network calls and file uploads in
     * sequence.
     */
    override suspend fun getAction(): Boolean = withContext(Dispatchers.IO) {
        val order = orderRepositoryRefactored.getCurrentOrderSuspend()
            ?: return@withContext false


        if (order.isGreetingCardOrder()) {
            // The try covers building the request, fetching signed URLs, every upload and the
            // save, so any Exception is recorded to Crashlytics and turned into false.
            return@withContext try {
                val request = order.getGreetingCardImageUploadUrlsRequest()
                // A null dataResult leaves the receiver of the upload call null, so every signed
                // URL is empty and the front-image check throws inside this try.
                val response = orderRepositoryRefactored.getImageUploadUrls(request).dataResult
                val uploadedUrls = response?.uploadUrls.uploadGreetingCardImagesToUrls(order)

                greetingCardRepositoryRefactored.saveImageUrlsForOrder(
                    order,
                    uploadedUrls
                )
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                false
            }
        } else if (order.isPostcardOrder()) {
            return@withContext try {
                val request = order.getPostcardImageUploadUrlsRequest()
                val response = orderRepositoryRefactored.getImageUploadUrls(request).dataResult
                val uploadedUrls = response?.uploadUrls.uploadPostcardImagesToUrls(order)

                postcardRepositoryRefactored.saveImageUrlsForOrder(
                    order,
                    uploadedUrls
                )
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                false
            }
        } else {
            // This sits outside both try blocks, so the IllegalStateException reaches the caller
            // instead of becoming false.
            error("Product not yet supported")
        }
    }

    /**
     * Always adds a front entry with orientation metadata, then adds message entries only for
     * cards that have a local inside image.
     */
    private fun OrderEntity.getGreetingCardImageUploadUrlsRequest(): ImageUploadUrlsRequest {
        val uploadUrlRequestList = mutableListOf<ImageUploadUrlRequest>()

        // Front image
        uploadUrlRequestList.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_FRONT,
                metadata = ImageUploadMetadata(this.isOrderLandscape().getOrientationString()),
            )
        )

        // Cards messages
        if (this.isHandwritingOrder()) {
            // Handwriting orders only have one card message
            val cardMessageSelected =
                greetingCards?.firstOrNull()?.insideImagePayload?.fullImagePath != null
            // Only the first card is checked, and the entry has no name, so the response is
            // matched by type alone in uploadGreetingCardImagesToUrls.
            if (cardMessageSelected) {
                uploadUrlRequestList.add(
                    ImageUploadUrlRequest(
                        type = IMAGE_TYPE_MESSAGE,
                    )
                )
            }

        } else {
            // Each entry is named with the card uuid so that toCardUuid can map the returned entry
            // back to its card.
            greetingCards?.forEach { card ->
                // Only cards with a message image get an upload url
                val cardMessageSelected = card.insideImagePayload?.fullImagePath != null
                if (cardMessageSelected) {
                    uploadUrlRequestList.add(

                        ImageUploadUrlRequest(
                            name = card.uuid,
                            type = IMAGE_TYPE_MESSAGE,
                        )
                    )
                }
            }
        }

        return ImageUploadUrlsRequest(uploadUrlRequestList)
    }

    /**
     * true gives the landscape string and false gives the portrait string; the same string goes
     * into request metadata and the front upload.
     */
    private fun Boolean.getOrientationString() =
        if (this) IMAGE_METADATA_ORIENTATION_LANDSCAPE else IMAGE_METADATA_ORIENTATION_PORTRAIT

    /**
     * Always asks for all four image types, whether or not local files exist; the upload step
     * skips the ones it cannot pair.
     */
    private fun OrderEntity.getPostcardImageUploadUrlsRequest(): ImageUploadUrlsRequest {
        val uploadUrlRequestList = mutableListOf<ImageUploadUrlRequest>()
        val imageMetadata =
            ImageUploadMetadata(orientation = this.isOrderLandscape().getOrientationString())

        uploadUrlRequestList.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_FRONT,
                metadata = imageMetadata,
            )
        )

        uploadUrlRequestList.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_MESSAGE,
            )
        )

        uploadUrlRequestList.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_STAMP,
            )
        )

        uploadUrlRequestList.add(
            ImageUploadUrlRequest(
                type = IMAGE_TYPE_MAP,
            )
        )

        return ImageUploadUrlsRequest(uploadUrlRequestList)
    }

    /**
     * Accepts a url of a card returned from the API.
     * It is either a string uuid or a uuid + extension.
     *
     * Cases:
     * name = "f43bfae1-37d5-4c25-84ce-ffbf2b7c1c8d.jpg"; expected output -> "f43bfae1-37d5-4c25-84ce-ffbf2b7c1c8d"
     * name = "f43bfae1-37d5-4c25-84ce-ffbf2b7c1c8d"; expected output -> "f43bfae1-37d5-4c25-84ce-ffbf2b7c1c8d"
     */
    private fun String.toCardUuid(): String {
        // Drops any path first, then strips only a jpg, png or jpeg extension, in any letter case.
        // For example, "a/b/x.PNG" gives "x".
        val nameWithoutPath = substringAfterLast("/")
        // When there is no dot, the default "" becomes the extension and the name is returned
        // unchanged. Other extensions such as ".webp" stay part of the name.
        val extension = nameWithoutPath.substringAfterLast(".", "").lowercase()
        return when (extension) {
            "jpg", "png", "jpeg" -> nameWithoutPath.substringBeforeLast(".")
            else -> nameWithoutPath
        }
    }

    /**
     * Uploads the front image first and must succeed, sends the analytics event, then uploads
     * either the single handwriting message or one message per card.
     */
    private suspend fun List<ImageUploadUrl>?.uploadGreetingCardImagesToUrls(order: OrderEntity): OrderImageUrls.GreetingCardImageUrls {
        var orderImageUrls = OrderImageUrls.GreetingCardImageUrls()

        // Utils getting info from response
        val signedUrlFrontFullImage = this?.find { it.type == IMAGE_TYPE_FRONT }?.url.orEmpty()
        // The thumbnail comes from the same front entry. It is used for analytics and is stored
        // without stripping.
        val signedUrlFrontThumbnailImage = this?.find { it.type == IMAGE_TYPE_FRONT }?.thumbnail.orEmpty()
        // The first message entry is used only on the handwriting path.
        val signedUrlSingleCardMessageFullImage = this?.find { it.type == IMAGE_TYPE_MESSAGE }?.url.orEmpty()

        // Maps each message entry's card uuid to its signed URL; if two entries resolve to the
        // same uuid, the later one wins.
        val signedUrlsCardMessageFullImage = this?.filter { it.type == IMAGE_TYPE_MESSAGE }
            ?.associate {
                it.name.toCardUuid() to it.url
            }.orEmpty()

        // Uses each card's nickname, then its first name, then an empty string, joined with
        // commas; the result is null when the order has no greeting card list.
        val recipientsAnalytics = order.greetingCards?.let { cards ->
            cards.map { it.address?.nickName ?: it.address?.firstName.orEmpty() }
        }?.joinToString(",")


        // Utils getting local file names
        //01 full image path
        val fullImagePathFrontFullImage = order
            .greetingCards
            ?.firstOrNull()
            ?.frontImagePayload?.fullImagePath.orEmpty()

        // Handwriting orders read the inside image from the first card only, matching the single
        // unnamed message entry in the request.
        val fullImagePathHandwritingFullImage = order
            .greetingCards
            ?.firstOrNull()
            ?.insideImagePayload?.fullImagePath.orEmpty()

        // Perform upload
        listOf(fullImagePathFrontFullImage, signedUrlFrontFullImage).nullIfAnyEmpty() ?: error("Front image url is empty")
        // The check above throws if either the local front path or its signed URL is empty. Only
        // the front upload passes the orientation string.
        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlFrontFullImage, fullImagePathFrontFullImage, order.isOrderLandscape().getOrientationString())

        // The analytics event fires after the front upload and only when the response gave a
        // thumbnail.
        signedUrlFrontThumbnailImage.nullIfEmpty()?.let {
            productFlowAnalyticsInteractor.draftImageUploaded(it, order.isOrderLandscape(), recipientsAnalytics)
        }

        // Cutting at the first "?" removes the signature query, so "x.jpg?sig=1" is stored as
        // "x.jpg".
        orderImageUrls = orderImageUrls.copy(
            frontUrl = signedUrlFrontFullImage.substringBefore("?"),
            frontThumbnailUrl = signedUrlFrontThumbnailImage
        )

        // If either the local path or the signed URL is empty, the upload is skipped silently and
        // backHWUrl stays empty.
        if (order.isHandwritingOrder()) {
            listOf(fullImagePathHandwritingFullImage, signedUrlSingleCardMessageFullImage).nullIfAnyEmpty()?.let {
                orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlSingleCardMessageFullImage, fullImagePathHandwritingFullImage)

                orderImageUrls =
                    orderImageUrls.copy(
                        backHWUrl = signedUrlSingleCardMessageFullImage.substringBefore("?")
                    )
            }
        } else {
            val messageUrls = mutableListOf<OrderImageUrls.GreetingCardImageUrls.CardMessageUrl>()

            // Cards without a local inside image, or without a signed URL under their uuid, are
            // skipped and left out of backMessageUrls.
            order.greetingCards?.forEach { card ->
                card.insideImagePayload?.fullImagePath?.let { fullImagePath ->
                    val signedUrl = signedUrlsCardMessageFullImage[card.uuid].orEmpty()
                    listOf(signedUrl, fullImagePath).nullIfAnyEmpty()?.let {
                        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrl, fullImagePath)
                        val urlPair = OrderImageUrls.GreetingCardImageUrls.CardMessageUrl(
                            cardUuid = card.uuid,
                            url = signedUrl.substringBefore("?")
                        )
                        messageUrls.add(urlPair)
                    }
                }
            }

            // The list may be empty when no card had a message image to upload.
            orderImageUrls = orderImageUrls.copy(backMessageUrls = messageUrls)
        }

        return orderImageUrls
    }

    /**
     * Uses only the first postcard's images. The front image is required; the message, stamp and
     * map images are uploaded only when both a local path and a signed URL exist.
     */
    private suspend fun List<ImageUploadUrl>?.uploadPostcardImagesToUrls(order: OrderEntity): OrderImageUrls.PostcardImageUrls {
        var orderImageUrls = OrderImageUrls.PostcardImageUrls()

        // Utils getting info from response
        val signedUrlFrontFullImage = this?.find { it.type == IMAGE_TYPE_FRONT }?.url.orEmpty()
        val signedUrlFrontThumbnailImage = this?.find { it.type == IMAGE_TYPE_FRONT }?.thumbnail.orEmpty()
        val signedUrlMessageFullImage = this?.find { it.type == IMAGE_TYPE_MESSAGE }?.url.orEmpty()
        val signedUrlStampFullImage = this?.find { it.type == IMAGE_TYPE_STAMP }?.url.orEmpty()
        val signedUrlMapFullImage = this?.find { it.type == IMAGE_TYPE_MAP }?.url.orEmpty()

        val recipientsAnalytics = order.postcards?.map { it.address?.firstName }?.joinToString(",")

        // Utils getting local file names
        // 01 full image path
        val fullImagePathFrontFullImage = order.postcards?.firstOrNull()?.frontImagePayload?.fullImagePath.orEmpty()
        val fullImagePathMessageFullImage = order.postcards?.firstOrNull()?.insideImagePayload?.fullImagePath.orEmpty()
        val fullImagePathStampFullImage = order.postcards?.firstOrNull()?.stampImagePayload?.fullImagePath.orEmpty()
        // The map image comes from the map payload's path rather than from an image payload.
        val fullImagePathMapFullImage = order.postcards?.firstOrNull()?.mapPayload?.mapPath.orEmpty()

        // Perform upload
        listOf(fullImagePathFrontFullImage, signedUrlFrontFullImage).nullIfAnyEmpty() ?: error("Front image url is empty")
        orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlFrontFullImage, fullImagePathFrontFullImage, order.isOrderLandscape().getOrientationString())

        signedUrlFrontThumbnailImage.nullIfEmpty()?.let {
            productFlowAnalyticsInteractor.draftImageUploaded(it, order.isOrderLandscape(), recipientsAnalytics)
        }

        orderImageUrls = orderImageUrls.copy(
            frontUrl = signedUrlFrontFullImage.substringBefore("?"),
            frontThumbnailUrl = signedUrlFrontThumbnailImage
        )

        // An empty message path or URL skips the upload and leaves messageUrl empty.
        listOf(fullImagePathMessageFullImage, signedUrlMessageFullImage).nullIfAnyEmpty()?.let {
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlMessageFullImage, fullImagePathMessageFullImage)

            val signedUrlMessage = signedUrlMessageFullImage.substringBefore("?")
            orderImageUrls = orderImageUrls.copy(
                messageUrl = signedUrlMessage
            )
        }

        // If the signed stamp URL exists but there is no local file, the payload's fullImageUrl is
        // stored instead, which may be empty. With no signed stamp URL at all, stampUrl stays
        // empty.
        listOf(signedUrlStampFullImage, fullImagePathStampFullImage).nullIfAnyEmpty()?.let {
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlStampFullImage, fullImagePathStampFullImage)
            val signedUrlStamp = signedUrlStampFullImage.substringBefore("?")

            orderImageUrls = orderImageUrls.copy(
                stampUrl = signedUrlStamp
            )
        } ?: signedUrlStampFullImage.nullIfEmpty()?.let {
            // Pass FullImageUrl through if it's not empty
            val fullImageUrl = order.postcards?.firstOrNull()?.stampImagePayload?.fullImageUrl.orEmpty()
            orderImageUrls = orderImageUrls.copy(
                stampUrl = fullImageUrl
            )
        }

        // The map image follows the same skip rule as the message image.
        listOf(signedUrlMapFullImage, fullImagePathMapFullImage).nullIfAnyEmpty()?.let {
            orderRepositoryRefactored.uploadImageToSignedUrl(signedUrlMapFullImage, fullImagePathMapFullImage)
            val signedUrlMap = signedUrlMapFullImage.substringBefore("?")

            orderImageUrls = orderImageUrls.copy(
                mapUrl = signedUrlMap
            )
        }

        // Fields for images that were skipped keep their empty defaults when passed to the
        // postcard repository.
        return orderImageUrls
    }
}
