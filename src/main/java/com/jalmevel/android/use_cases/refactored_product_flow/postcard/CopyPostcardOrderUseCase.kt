/*
 * Copies an existing postcard order into a new local draft order. getAction starts on the io
 * scheduler and fetches copies of the original postcard's images, stamp and handwriting in
 * parallel. It then builds a new order holding a single rebuilt postcard, saves it locally, and
 * emits the new order's uuid. The value updatedOrderUuid serves as the order uuid, the postcard's
 * orderUuid, part of the stamp name and the emitted result, so all four agree.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.refactored_product_flow.BaseCopyOrderShipmentUseCase
import com.jalmevel.android.utils.Timestamp
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject

class CopyPostcardOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    imageRepositoryRefactored: ImageRepositoryRefactored
) : BaseCopyOrderShipmentUseCase(imageRepositoryRefactored) {

    /**
     * Returns an empty StampPayload when the original stamp URL is null or empty. Otherwise it
     * fetches the stamp under a fresh random uuid and names it from updatedOrderUuid rather than
     * from that uuid.
     */
    private fun downloadStampImageForCopy(postcard: PostcardEntity): Single<PostcardEntity.StampPayload> {
        val stampFullImageUrl = postcard.stampImagePayload?.fullImageUrl
        if (stampFullImageUrl.isNullOrEmpty())
            return Single.just(PostcardEntity.StampPayload())

        val uuid = UUID.randomUUID().toString()

        return getStampImageFromServer(stampFullImageUrl, uuid)
            .map {
                PostcardEntity.StampPayload(
                    uuid,
                    "stamp_${updatedOrderUuid}_jpg"
                )
            }
    }

    /**
     * Emits updatedOrderUuid only after the local save succeeds. A failed cast, any failed
     * download or a failed save fails the returned Single instead.
     */
    override fun getAction(params: Params): Single<String> {
        return Single.just(params.order)
            .subscribeOn(Schedulers.io())
            .flatMap { orderToCopy ->
                val baseOrderEntity = orderToCopy.getOrderBaseProduct() as PostcardEntity
                // zip waits for all three sources and destructures their results in this same
                // order. It errors as soon as any one of them errors.
                Singles.zip(
                    getImagesForCopy(baseOrderEntity, orderToCopy.isOrderLandscape()),
                    downloadStampImageForCopy(baseOrderEntity),
                    getHandwritingImageForCopy(baseOrderEntity),
                ).flatMap { (copyImages, copyStamp, handwritingPayload) ->

                    val isPersonalApartment = copyImages.size > 1
                    // With two or more copied images the original templateUuid is kept, while one
                    // or zero images selects the fixed uuid below.
                    val copyTemplateUuid = if (isPersonalApartment)
                        baseOrderEntity.templateUuid
                    else
                        "5e901d98-568a-4464-8aab-ba611e15570b"

                    // Only the content tags of the original payload are carried over
                    val updated = orderToCopy.copy(
                        uuid = updatedOrderUuid,
                        serverUuid = null,
                        status = "Draft",
                        type = "PC",
                        createdAt = Timestamp.now(),
                        updatedAt = Timestamp.now(),
                        payload = OrderEntity.Payload(
                            illustrationsContentTags = orderToCopy.payload?.illustrationsContentTags,
                            stickersContentTags = orderToCopy.payload?.stickersContentTags,
                            layoutsContentTags = orderToCopy.payload?.layoutsContentTags,
                            bordersContentTags = orderToCopy.payload?.bordersContentTags
                        )
                    )

                    // The copied postcard gets a fresh uuid and points at the new order, with its
                    // server ids, shipment, address and postage date cleared.
                    updated.postcards = mutableListOf(
                        baseOrderEntity.copy(
                            uuid = UUID.randomUUID().toString(),
                            serialUuid = null,
                            serverUuid = null,
                            orderUuid = updatedOrderUuid,
                            shipmentUuid = "",
                            templateUuid = copyTemplateUuid,
                            addressUuid = null,
                            status = "Draft",
                            insideImagePayload = handwritingPayload,
                            stampPayload = copyStamp,
                            postageDate = 0L,
                            createdAt = Timestamp.now(),
                            updatedAt = Timestamp.now()
                        )
                    )

                    // The value the save emits is discarded, because the following map replaces it
                    // with the new order uuid.
                    orderRepositoryRefactored.saveOrderLocally(updated)
                }
            }
            .map {
                updatedOrderUuid
            }
    }
}
