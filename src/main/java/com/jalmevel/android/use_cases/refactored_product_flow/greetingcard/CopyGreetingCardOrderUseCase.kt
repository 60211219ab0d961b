/*
 * Duplicates a greeting card order as a new local draft and emits the copy's order id. On an IO
 * thread, zip collects the card's copied images and handwriting image from the base class helpers.
 * The order and its card are then rebuilt with fresh timestamps, Draft status and the copied
 * design choices, and the result is saved locally. The new card is placed on the new order before
 * the save, so a single save call takes both.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.refactored_product_flow.BaseCopyOrderShipmentUseCase
import com.jalmevel.android.utils.Timestamp

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Singles

import java.util.UUID

import javax.inject.Inject

class CopyGreetingCardOrderUseCase @Inject constructor(
    val orderRepositoryRefactored: OrderRepositoryRefactored,
    imageRepositoryRefactored: ImageRepositoryRefactored
) : BaseCopyOrderShipmentUseCase(imageRepositoryRefactored) {

    override fun getAction(params: Params): Single<String> {
        return Single.just(params.order)
            .subscribeOn(Schedulers.io())
            .flatMap { order ->
                val greetingCardEntity = order.getOrderBaseProduct() as GreetingCardEntity
                // Both copies must succeed. zip waits for each result and errors if either one
                // errors.
                Singles.zip(
                    getImagesForCopy(greetingCardEntity, order.isOrderLandscape()),
                    getHandwritingImageForCopy(greetingCardEntity)
                ).flatMap { (newImages, handwritingImage) ->

                    // Single-image copies fall back to the default template
                    var updatedTemplateUUID = "f842e708-17ff-4b81-a5c6-184f65254170"
                    // Example: with two copied images the source card's template is kept, and with
                    // one image the fixed UUID above is used.
                    if (newImages.size > 1) {
                        updatedTemplateUUID = greetingCardEntity.templateUuid
                    }
                    val updatedOrderUUID = updatedOrderUuid
                    // Only the four content tag lists carry over into the new payload. Every other
                    // payload field is left to its Payload default.
                    val copyOrderEntity = order.copy(
                        uuid = updatedOrderUUID,
                        null,
                        status = "Draft",
                        type = "GC",
                        payload = OrderEntity.Payload(
                            illustrationsContentTags = order.payload?.illustrationsContentTags,
                            stickersContentTags = order.payload?.stickersContentTags,
                            layoutsContentTags = order.payload?.layoutsContentTags,
                            bordersContentTags = order.payload?.bordersContentTags
                        ),
                        createdAt = Timestamp.now(),
                        updatedAt = Timestamp.now()
                    )
                    // Messages, captions, orientation, style, inside colour, message template and
                    // envelope come from the order's first listed card, not from the base product.
                    // If there is no card, messages and captions become empty lists and
                    // isLandscape is false.
                    val oldGreetingCard = order.greetingCards?.firstOrNull()
                    val updatedGreetingCardUUID = UUID.randomUUID().toString()
                    val updatedUUid = updatedOrderUuid
                    // toMutableList builds new lists, so the copy does not hold the source card's
                    // list objects.
                    val newMessageTags = (oldGreetingCard?.messages ?: emptyList()).toMutableList()
                    val newCaptionTags = (oldGreetingCard?.captions ?: emptyList()).toMutableList()
                    val newLandscapeOrientation = oldGreetingCard?.isLandscape ?: false
                    val newStyle = oldGreetingCard?.handwritingStyle
                    val newInsidColorUuid = oldGreetingCard?.insideColourUuid
                    val newMessageTemplateUUid = oldGreetingCard?.messageTemplateUuid
                    val newEnvelopeProductUUid = oldGreetingCard?.gcPackOptionUuid

                    // Cleared server ids, shipment, address and postage date and "Draft" status make
                    // the copy a new card with its own UUID.
                    val copyGreetingCardEntity = greetingCardEntity.copy(
                        updatedGreetingCardUUID,
                        null,
                        null,
                        updatedUUid,
                        shipmentUuid = "",
                        templateUuid = updatedTemplateUUID,
                        addressUuid = null,
                        messageTemplateUuid = newMessageTemplateUUid,
                        isLandscape = newLandscapeOrientation,
                        status = "Draft",
                        insideColourUuid = newInsidColorUuid,
                        gcPackOptionUuid = newEnvelopeProductUUid,
                        captions = newCaptionTags,
                        messages = newMessageTags,
                        handwritingStyle = newStyle,
                        insideImagePayload = handwritingImage,
                        postageDate = 0L,
                        createdAt = Timestamp.now(),
                        updatedAt = Timestamp.now()
                    )

                    // This is assigned before the save, so the order passed to saveOrderLocally
                    // already carries the new card.
                    copyOrderEntity.greetingCards = mutableListOf(copyGreetingCardEntity)
                    orderRepositoryRefactored.saveOrderLocally(copyOrderEntity)
                }
            }.map {
                // The save result is dropped. The Single emits updatedOrderUuid, the same property
                // that was read when the copy was built.
                updatedOrderUuid
            }
    }
}
