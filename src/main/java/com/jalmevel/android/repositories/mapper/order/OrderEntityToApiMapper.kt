/*
 * Converts a stored order into the request body used to place it through the API. map hands the
 * order to createOrderBody, which checks whether it is a postcard order or a greeting-card order
 * and calls the matching builder; any other kind of order throws. Each builder takes its design
 * fields from the first card only, then walks every card to build one shipment per card. Credit
 * cost, monetary cost and payment method come from the constructor rather than from the order, so
 * one mapper instance carries the pricing for a single order.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderBody
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderProduct
import com.jalmevel.android.repositories.mapper.DataMapper

class OrderEntityToApiMapper(
    private val creditCost: Int,
    private val monetaryCost: Int?,
    private val paymentMethodId: String? = null,
) : DataMapper<OrderEntity, ApiOrderBody> {

    override fun map(obj: OrderEntity): ApiOrderBody {
        return createOrderBody(obj)
    }

    private fun createOrderBody(obj: OrderEntity): ApiOrderBody {
        with(obj) {
            // Qualified with the mapper's label so these resolve to the constructor values even
            // inside with(obj), where same-named members of OrderEntity would otherwise take
            // precedence.
            val totalCredits = this@OrderEntityToApiMapper.creditCost
            val price = this@OrderEntityToApiMapper.monetaryCost
            val paymentMethodId = this@OrderEntityToApiMapper.paymentMethodId
            val products = mutableListOf<ApiOrderProduct>()

            // The postcard check runs first, so an order that passes both checks is sent as a
            // postcard; either way the body holds exactly one product.
            when {
                isPostcardOrder() -> products.add(createPostcardOrderProduct(obj))
                isGreetingCardOrder() -> products.add(createGreetingCardOrderProduct(obj))
                else -> throw IllegalStateException("Product not yet supported")
            }

            return ApiOrderBody(
                creditCost = totalCredits,
                monetaryCost = price,
                paymentMethodId = paymentMethodId,
                orderedProducts = products,
            )
        }
    }

    private fun createPostcardOrderProduct(
        orderEntity: OrderEntity,
    ): ApiOrderProduct {
        // Null when postcards is null or empty; every field below then falls back to "", null or
        // 0f, and the shipment list comes back empty.
        val postcard = orderEntity.postcards?.firstOrNull()
        return with(postcard) {

            // Latitude stays nullable while longitude defaults to 0f and the caption to "", so a
            // missing map still yields a complete geolocation object.
            val geolocation = ApiOrderProduct.ApiOrderGeolocation(
                latitude = this?.mapPayload?.mapLatitude,
                longitude = this?.mapPayload?.mapLongitude ?: 0f,
                caption = this?.mapPayload?.mapText ?: "",
            )
            val productUuid = this?.productUuid ?: ""
            // Only an explicit true gives "Landscape"; false, null or a missing card all give
            // "Portrait".
            val orientation = if (this?.isLandscape == true) "Landscape" else "Portrait"
            val messages = mutableListOf(
                ApiOrderProduct.ApiOrderMessage(
                    text = this?.message,
                    font = this?.handwritingStyleEntity?.uuid,
                ),
            )
            val insideImageUrl = this?.insideImagePayload?.fullImageUrl ?: ""
            // Always a one-element list, holding "" when there is no front image.
            val frontImageUrls = mutableListOf(this?.frontImagePayload?.fullImageUrl ?: "")
            val additionalImages = ApiOrderProduct.ApiOrderAdditionalImages(
                mapUrl = this?.mapPayload?.mapUrl,
                stampUrl = this?.stampImagePayload?.fullImageUrl,
            )
            val templateUuid = postcard?.templateUuid ?: ""
            val illustrationUuids = getArtworkAnalyticsUuids(postcard?.images ?: ArrayList())
            val themeId = orderEntity.payload?.selectedThemeId
            val apiUpsells = mapToApiUpSells(postcard?.upSells)
            // Built from all postcards in the order, not just the first one used above.
            val shipments = createPostcardShipment(orderEntity)

            ApiOrderProduct(
                productUuid = productUuid,
                orientation = orientation,
                images = frontImageUrls,
                additionalImages = additionalImages,
                messageImageUrl = insideImageUrl,
                geolocation = geolocation,
                themeId = themeId,
                messages = messages,
                templateUuid = templateUuid,
                shipments = shipments,
                artworkUuids = illustrationUuids,
                upSells = apiUpsells,
            )
        }
    }

    private fun createPostcardShipment(
        orderEntity: OrderEntity,
    ): MutableList<ApiOrderProduct.ApiOrderShipment> {
        val shipments = mutableListOf<ApiOrderProduct.ApiOrderShipment>()
        // One shipment per postcard, each with quantity fixed at 1.
        orderEntity.postcards?.forEach {
            val addressServerUuid = it.address?.serverUuid
            val shipmentUuid = it.shipmentUuid
            // Postage date is stored in milliseconds, the API expects seconds
            val scheduledDate = if (it.postageDate > 0) it.postageDate / 1000 else null
            // Without a stamp image of its own, the shipment override uses a fixed shared stamp
            // URL.
            val stampImageUrl = it.stampImagePayload?.fullImageUrl
                ?: "https://assets.example/shared/stamps/logo.png"
            val apiShipment = ApiOrderProduct.ApiOrderShipment(
                addressUuid = addressServerUuid,
                uuid = shipmentUuid,
                override = ApiOrderProduct.ApiOrderShipment.ApiOrderOverride(
                    additionalImages = ApiOrderProduct.ApiOrderAdditionalImages(
                        stampUrl = stampImageUrl,
                    ),
                ),
                quantity = 1,
                shipmentDate = scheduledDate,
            )
            shipments.add(apiShipment)
        }
        return shipments
    }

    private fun createGreetingCardOrderProduct(
        orderEntity: OrderEntity,
    ): ApiOrderProduct {
        val greetingCard = orderEntity.greetingCards?.firstOrNull()
        return with(greetingCard) {

            val productUuid = this?.productUuid ?: ""
            val orientation = if (this?.isLandscape == true) "Landscape" else "Portrait"
            val frontImageUrls = mutableListOf(this?.frontImagePayload?.fullImageUrl ?: "")
            val templateUuid = this?.templateUuid ?: ""
            val illustrationUuids = getArtworkAnalyticsUuids(this?.images ?: arrayListOf())
            val themeId = orderEntity.payload?.selectedThemeId
            val apiUpsells = mapToApiUpSells(this?.upSells)
            val shipments = createGreetingCardShipment(orderEntity)
            // Left empty when there is no card. Options are added in a fixed order (inside colour,
            // message template, pack option); each is gated on its object being set, but the uuid
            // is read from a separate field and falls back to "".
            val gcOptions = mutableListOf<ApiOrderProduct.ApiOrderProductOption>().apply {
                this@with?.let { card ->
                    if (card.insideColour != null) {
                        this.add(
                            ApiOrderProduct.ApiOrderProductOption(
                                uuid = card.insideColourUuid ?: "",
                            ),
                        )
                    }
                    if (card.messageTemplate != null) {
                        this.add(
                            ApiOrderProduct.ApiOrderProductOption(
                                uuid = card.messageTemplateUuid ?: "",
                            ),
                        )
                    }
                    if (card.gcPackOption != null) {
                        this.add(
                            ApiOrderProduct.ApiOrderProductOption(
                                uuid = card.gcPackOptionUuid ?: "",
                            ),
                        )
                    }
                }
            }
            // The product level carries four blank messages; the actual text travels per shipment
            // in the override built by createGreetingCardShipment.
            val messages = mutableListOf(
                ApiOrderProduct.ApiOrderMessage("", null, null, null),
                ApiOrderProduct.ApiOrderMessage("", null, null, null),
                ApiOrderProduct.ApiOrderMessage("", null, null, null),
                ApiOrderProduct.ApiOrderMessage("", null, null, null),
            )

            ApiOrderProduct(
                productOptions = gcOptions,
                productUuid = productUuid,
                orientation = orientation,
                images = frontImageUrls,
                templateUuid = templateUuid,
                artworkUuids = illustrationUuids,
                themeId = themeId,
                upSells = apiUpsells,
                shipments = shipments,
                messages = messages,
                geolocation = null,
                additionalImages = null,
                messageImageUrl = null,
            )
        }
    }

    private fun createGreetingCardShipment(
        orderEntity: OrderEntity,
    ): List<ApiOrderProduct.ApiOrderShipment> {
        val shipments = mutableListOf<ApiOrderProduct.ApiOrderShipment>()

        orderEntity.greetingCards?.forEach {
            // The inner lambda's parameter is a message of the card, while it still refers to the
            // greeting card, so every message shares the card's handwritingStyle as its font.
            val messages = mutableListOf<ApiOrderProduct.ApiOrderMessage>()
            it.messages.forEach { card ->
                val apiMessage = ApiOrderProduct.ApiOrderMessage(
                    text = card.text,
                    font = it.handwritingStyle,
                )
                messages.add(apiMessage)
            }
            val addressServerUuid = it.address?.serverUuid
            val shipmentUuid = it.shipmentUuid
            // Uses the card's quantity unless it is 0 or the order is a card pack, in which case
            // it is 1: quantity 3 on a normal order gives 3, on a pack order gives 1, and 0 gives
            // 1.
            val quantity = if (it.quantity !=0 && !orderEntity.isCardPackOrder()) it.quantity else 1
            // Postage date is stored in milliseconds, the API expects seconds
            val scheduledDate = if (it.postageDate > 0) it.postageDate / 1000 else null
            val apiShipment = ApiOrderProduct.ApiOrderShipment(
                addressUuid = addressServerUuid,
                uuid = shipmentUuid,
                override = ApiOrderProduct.ApiOrderShipment.ApiOrderOverride(
                    messages = messages,
                ),
                quantity = quantity,
                shipmentDate = scheduledDate,
                sendToSelf = false,
            )
            shipments.add(apiShipment)
        }
        return shipments
    }

    /**
     * Keeps the illustration uuids of the given images in their original order, duplicates
     * included, skipping null or empty ones and the "googlePhoto" marker.
     */
    private fun getArtworkAnalyticsUuids(images: List<ImageEntity>): MutableList<String> {
        return images.filter {
            !it.illustrationUuid.isNullOrEmpty() && it.illustrationUuid != "googlePhoto"
        }.map {
            // The fallback is never reached because the filter has already removed null uuids; it
            // only makes the result a non-null String.
            it.illustrationUuid ?: ""
        }.toMutableList()
    }

    /**
     * A null list yields an empty list. An upsell whose products are null keeps a null product
     * list, and each product carries only its productId and variantId.
     */
    private fun mapToApiUpSells(upSells: List<UpSellEntity>?): List<ApiOrderProduct.ApiUpSell> {
        val apiUpsells = upSells?.mapTo(mutableListOf()) {
            ApiOrderProduct.ApiUpSell(
                upSellProducts = it.products?.map { product ->
                    ApiOrderProduct.ApiUpSellProduct(
                        productId = product.productId,
                        variantId = product.variantId,
                    )
                },
            )
        }
        return apiUpsells ?: emptyList()
    }
}
