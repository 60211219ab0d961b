/*
 * Builds a new PostcardEntity from an ApiShipment, reading product data only from the first
 * ordered product. map collects the mapped address, the message text and font, image URLs and map
 * details, turning missing strings into "" and missing numbers into zero.
 * getMessageForPcFromApiOrder supplies the message and font: it reads the shipment override first
 * and falls back to the first product's messages. The address is attached after the entity is
 * built.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentOverride
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressEntityMapper
import java.util.UUID

class ApiShipmentToPcEntityMapper(val productOptions: List<ProductOptionEntity>) : DataMapper<ApiShipment, PostcardEntity> {

    /**
     * Returns a pair of (message text, font name). When the override and its orderMessage list are
     * both non-null, that list decides the result even if it is empty. In that case the result is
     * ("", "") and the product's messages are never consulted.
     */
    private fun getMessageForPcFromApiOrder(orderedProducts: ApiShipment): Pair<String, String> {

        val override = orderedProducts.override
        if (override != null) {
            val orderMessages = override.orderMessage
            if (orderMessages != null) {

                // For example, override messages [text=null, font="X"] give ("", "X"), and
                // [text="Hi", font=null] give ("Hi", "Montserrat_Light_TTF").
                return Pair(
                    orderMessages.firstOrNull()?.text ?: "",
                    if (orderMessages.isNotEmpty()) {
                        getHandwritingStyleForMessages(orderMessages)
                    } else {
                        ""
                    }
                )
            }
        }

        // Fallback path, reached when there is no override or it has no message list. Both halves
        // of the pair use the same non-empty check, so text and font are either both taken from
        // the product or both "".
        val product = orderedProducts.orderedProducts?.firstOrNull()
        val orderMessages = product?.orderMessage
        return Pair(
            if (orderedProducts.orderedProducts?.firstOrNull() != null
                && product != null
                && orderMessages != null
                && orderMessages.isNotEmpty()
            ) {
                orderMessages[0].text ?: ""
            } else {
                ""
            },
            if (orderedProducts.orderedProducts?.firstOrNull() != null
                && product != null
                && orderMessages != null
                && orderMessages.isNotEmpty()
            ) {
                getHandwritingStyleForMessages(orderMessages)
            } else {
                ""
            }
        )
    }

    /**
     * Uses the first message's font, or "Montserrat_Light_TTF" when the list is empty or that font
     * is null.
     */
    private fun getHandwritingStyleForMessages(messages: List<ApiShipmentOverride.ApiOrderMessage>): String {

        return messages.firstOrNull()?.font ?: "Montserrat_Light_TTF"
    }

    override fun map(obj: ApiShipment): PostcardEntity {

        // The address is mapped here but cannot be passed to the constructor, so it is set in the
        // apply block below.
        val address = obj.address?.let {
            ApiAddressToAddressEntityMapper.map(it)
        }

        val orderedProducts = obj.orderedProducts
        val product = orderedProducts?.firstOrNull()

        val messageFromApiOrder = getMessageForPcFromApiOrder(obj)
        val message = messageFromApiOrder.first
        val handwritingStyle = messageFromApiOrder.second
        // The front image pairs the first thumbnail with the first original. The inside and stamp
        // payloads reuse a single URL for both of their slots.
        val productImageOriginal = product?.productImages?.firstOrNull().orEmpty()
        val productImageThumbnail = product?.productThumbnailImages?.firstOrNull().orEmpty()
        val stripeImageOriginal = product?.orderMessageImageUrl.orEmpty()
        val stampUrl = product?.additionalImages?.stampUrl.orEmpty()
        val attributes = product?.attributes
        // uuid is random on every call, so mapping the same shipment twice yields two distinct
        // local ids. serverUuid and shipmentUuid both hold shipmentId. The map payload's flag is
        // true only for a non-empty mapUrl, and missing coordinates become 0f.
        return PostcardEntity(
            uuid = UUID.randomUUID().toString(),
            serialUuid = obj.serialId,
            shipmentUuid = obj.shipmentId,
            orderUuid = obj.orderUuid,
            productUuid = product?.productId.orEmpty(),
            serverUuid = obj.shipmentId,
            templateUuid = product?.templateId.orEmpty(),
            addressUuid = obj.address?.serverUuid,
            // Any orientation other than "portrait", a missing one included, counts as landscape.
            isLandscape = product?.orientation?.lowercase() != "portrait",
            status = obj.processStatus,
            message = message,
            handwritingStyle = handwritingStyle,
            frontImagePayload = ProductImagePayload("", "", productImageThumbnail, productImageOriginal),
            insideImagePayload = ProductImagePayload("", "", stripeImageOriginal, stripeImageOriginal),
            stampImagePayload = ProductImagePayload("", "", stampUrl, stampUrl),
            mapPayload = PostcardEntity.MapPayload(
                product?.additionalImages?.mapUrl.orEmpty(),
                "",
                product?.geolocation?.mapCaption.orEmpty(),
                product?.geolocation?.latitude ?: 0f,
                product?.geolocation?.longitude ?: 0f,
                0L,
                !product?.additionalImages?.mapUrl.isNullOrEmpty()
            ),
            stampPayload = PostcardEntity.StampPayload("", ""),
            isHidden = obj.hidden,
            postageDate = obj.shipmentDate ?: 0L,
            createdAt = obj.createdAt,
            updatedAt = obj.updatedAt ?: 0L,
            // posted entries are left out of the shipment history
            shipmentHistory = ApiShipmentHistoryToEntityMapper.mapList(obj.shipmentHistory.orEmpty().filter { it.status != "Posted" }),
            deliveryEstimate = obj.deliveryEstimate?.let { ApiDeliveryEstimateToEntityMapper.map(it) },
            attributes = if (attributes != null) ApiAttributesToEntityMapper.map(attributes) else null
        ).apply {
            // address is a mutable property of PostcardEntity and is set after construction; it
            // stays null when the shipment has no address.
            this.address = address
        }
    }
}
