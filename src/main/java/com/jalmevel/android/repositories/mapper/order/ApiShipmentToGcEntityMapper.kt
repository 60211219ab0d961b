/*
 * Builds a stored greeting card from one network shipment, taking product details only from its
 * first ordered product. map collects the address, the card text lines with their font, and the
 * inside colour and text layout variant ids found in the injected option list. It then assembles
 * the entity, turning most missing values into empty strings or 0.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.network.data.responses.order.ApiOrderedProduct
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentOverride
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.repositories.mapper.address.ApiAddressToAddressEntityMapper
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * availableProductOptions is the catalogue searched for each option handle; an empty list makes
 * both option variant ids empty.
 */
class ApiShipmentToGcEntityMapper @Inject constructor(val availableProductOptions: List<ProductOptionEntity>) :
    DataMapper<ApiShipment, GreetingCardEntity> {

    /**
     * Takes the font of the first message only; a null font falls back to the fixed default font
     * name.
     */
    private fun getHandwritingStyleForMessages(messages: List<ApiShipmentOverride.ApiOrderMessage>): String {
        return messages.firstOrNull()?.font ?: "Montserrat_Light_TTF"
    }

    /**
     * Returns the card text lines paired with the handwriting font. With no ordered product, or no
     * messages, both stay empty: an empty list and an empty string.
     */
    private fun getMessageForGCFromApiOrder(shipment: ApiShipment): Pair<List<GreetingCardEntity.GCText>, String> {
        var preparedMessage: MutableList<GreetingCardEntity.GCText> = ArrayList()
        var preparedHandWritingStyle = ""

        shipment.orderedProducts?.firstOrNull()?.let { orderedProduct ->
            orderedProduct.orderMessage.let { messages ->
                if (messages.isNullOrEmpty()) {
                    return preparedMessage to preparedHandWritingStyle
                }
                // Each message becomes a line positioned at its index in the list. A null text
                // becomes empty, and every line gets the fixed value 2.
                preparedMessage = messages.mapIndexed { index, orderMessage ->
                    GreetingCardEntity.GCText(index, orderMessage.text ?: "", 2)
                }.toMutableList()
                preparedHandWritingStyle = getHandwritingStyleForMessages(messages)

            }
        }
        return preparedMessage to preparedHandWritingStyle
    }

    /**
     * Finds the first of the shipment's chosen variants whose id equals the uuid of a known option
     * with the given handle, and returns that uuid. For example, with handle "GC-INSIDE-COLOUR"
     * and chosen variants [a, b], where only b is known under that handle, the result is b.
     */
    private fun getProductOptionsVariant(
        shipmentProductOptions: List<ApiOrderedProduct.ApiProductOptionVariant>?,
        availableProductOptions: List<ProductOptionEntity>,
        productOptionHandle: String
    ): String {
        val productCardOptionsHandles =
            availableProductOptions.filter { it.optionHandle == productOptionHandle }
        shipmentProductOptions?.let { productOptions ->
            productOptions.forEach { productOption ->
                productCardOptionsHandles.find {
                    it.uuid == productOption.productOptionVariantId
                }?.let {
                    return it.uuid
                }

            }
        }
        // No chosen variants, or none known under the handle, yields an empty string.
        return ""
    }

    override fun map(obj: ApiShipment): GreetingCardEntity {
        val address = obj.address?.let { ApiAddressToAddressEntityMapper.map((it)) }
        val product: ApiOrderedProduct? = obj.orderedProducts?.firstOrNull()
        val (msg, handwriting) = getMessageForGCFromApiOrder(obj)

        val insideColorVariant =
            getProductOptionsVariant(
                product?.productOptions,
                availableProductOptions,
                "GC-INSIDE-COLOUR"
            )

        val textAlignmentVariant =
            getProductOptionsVariant(
                product?.productOptions,
                availableProductOptions,
                "GC-TEXT-LAYOUT"
            )

        // isLandscape is true for any orientation other than "portrait", including a null one. The
        // local uuid is new on each call, while serverUuid reuses the shipment id.
        return GreetingCardEntity(
            uuid = UUID.randomUUID().toString(),
            serialUuid = obj.serialId,
            shipmentUuid = obj.shipmentId,
            orderUuid = obj.orderUuid,
            productUuid = product?.productId ?: "",
            serverUuid = obj.shipmentId,
            templateUuid = product?.templateId ?: "",
            addressUuid = obj.address?.serverUuid,
            messageTemplateUuid = textAlignmentVariant,
            isLandscape = product?.orientation?.lowercase(Locale.getDefault()) != "portrait",
            status = obj.processStatus,
            insideColourUuid = insideColorVariant,
            messages = msg.toMutableList(),
            handwritingStyle = handwriting,
            frontImagePayload = ProductImagePayload(
                "",
                "",
                thumbnailImageUrl = product?.productThumbnailImages?.firstOrNull() ?: "",
                fullImageUrl = product?.productImages?.firstOrNull() ?: "",
            ),
            insideImagePayload = ProductImagePayload(
                "",
                "",
                thumbnailImageUrl = product?.orderMessageImageUrl ?: "",
                fullImageUrl = product?.orderMessageImageUrl ?: "",
            ),
            isHidden = obj.hidden,
            postageDate = obj.shipmentDate ?: 0,
            createdAt = obj.createdAt,
            updatedAt = obj.updatedAt ?: 0,
            shipmentHistory = ApiShipmentHistoryToEntityMapper.mapList(
                obj.shipmentHistory?.filter { it.status != "Posted" }.orEmpty()
            ),
            deliveryEstimate = obj.deliveryEstimate?.let { ApiDeliveryEstimateToEntityMapper.map(it) },
            attributes = product?.attributes?.let { ApiAttributesToEntityMapper.map(it) },
        ).also {
            // The address is assigned after construction as a property, not passed to the
            // constructor.
            it.address = address
        }
    }
}
