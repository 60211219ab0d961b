/*
 * Builds the checkout estimate request body from a stored order, combining one shipment per order
 * item with the promotion code and credit bundle held in the payment repository. map chooses the
 * shipment builder by order kind: postcard orders and greeting card orders are each handled, and
 * any other kind throws IllegalStateException. Both builders share the helpers for gifts, artwork
 * uuids and the handwritten-message attribute, so changing a helper changes both product kinds.
 * Payment data is read each time map runs, so the promotion code and bundles reflect whatever the
 * repository holds at that moment.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutEstimateBody
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateBundle
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateOrderedGift
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateOrderedProduct
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateOverride
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateShipment
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import javax.inject.Inject

class OrderEntityToEstimateMapper @Inject constructor(private val paymentRepository: PaymentRepositoryRefactored) :
    DataMapper<OrderEntity, ApiCheckoutEstimateBody> {

    /**
     * The postcard check runs first, so an order that also passes the greeting card check is
     * mapped as postcards; the promotion code is passed through nullIfEmpty and bundles do not
     * depend on the order.
     */
    override fun map(obj: OrderEntity): ApiCheckoutEstimateBody {
        val promoCode = paymentRepository.paymentData.promocode.nullIfEmpty()
        val bundles: List<ApiEstimateBundle>? = getApiBundlesData()
        val shipments = when {
            obj.isPostcardOrder() -> getPostcardShipments(obj)
            obj.isGreetingCardOrder() -> getGreetingCardShipments(obj)
            else -> throw IllegalStateException("Product not yet supported")
        }
        return ApiCheckoutEstimateBody(
            shipments = shipments,
            promotionCode = promoCode,
            bundles = bundles
        )
    }

    /**
     * A null postcards list yields an empty shipment list rather than an error.
     */
    private fun getPostcardShipments(order: OrderEntity): List<ApiEstimateShipment> {
        val shipments = mutableListOf<ApiEstimateShipment>()
        order.postcards?.forEach {
            val attributes = getShipmentAttributes(it.insideImagePayload?.fullImagePath)

            // A postcard with no address, or an address without a server uuid, is still sent, with
            // an empty string as its address uuid.
            val addressUuid = it.address?.serverUuid ?: ""
            // A postage date of zero or less is sent as null; otherwise it is the shipment date.
            val postageDate = if (it.postageDate > 0) it.postageDate else null
            // Gifts come only from the first upsell attached to the postcard.
            val gifts = getApiGiftsData(it.upSells)
            val productUuid = it.productUuid
            val orientation = if (it.isLandscape) "Landscape" else "Portrait"
            val templateUuid = it.templateUuid.nullIfEmpty()
            val themeId = order.payload?.selectedThemeId
            val postcardNotes = it.insideImagePayload?.fullImageUrl ?: ""
            val message = it.message
            val handwritingStyle = it.handwritingStyleEntity?.uuid
            val messages = mutableListOf(
                ApiEstimateOrderedProduct.ApiOrderedProductMessage(
                    message,
                    font = handwritingStyle
                )
            )

            // Each image list holds exactly one entry, which is an empty string when there is no
            // front image payload.
            val frontImageUrls = mutableListOf(it.frontImagePayload?.fullImageUrl ?: "")
            val frontThumbnailUrls = mutableListOf(it.frontImagePayload?.thumbnailImageUrl ?: "")
            val artworkAnalyticsUuids = getArtworkAnalyticsUuids(it.images)
            // Map and stamp URLs stay null when the postcard has no map or stamp payload.
            val additionalImages = ApiEstimateOrderedProduct.ApiOrderedProductAdditionalImages(
                mapUrl = it.mapPayload?.mapUrl,
                stampUrl = it.stampImagePayload?.fullImageUrl
            )

            // Longitude falls back to 0f and caption to "", but latitude stays null when there is no
            // map.
            val geolocation = ApiEstimateOrderedProduct.ApiOrderedProductGeolocation(
                latitude = it.mapPayload?.mapLatitude,
                longitude = it.mapPayload?.mapLongitude ?: 0f,
                caption = it.mapPayload?.mapText ?: ""
            )

            // Postcards carry no product options and always order a single unit.
            val products = listOf(
                ApiEstimateOrderedProduct(
                    productId = productUuid,
                    orientation = orientation,
                    templateId = templateUuid,
                    themeId = themeId,
                    messageImageUrl = postcardNotes,
                    messages = messages,
                    productOptions = null,
                    images = frontImageUrls,
                    productThumbnailImages = frontThumbnailUrls,
                    artworkUuids = artworkAnalyticsUuids,
                    additionalImages = additionalImages,
                    geolocation = geolocation,
                    quantity = 1,
                    attributes = attributes
                )
            )

            // Each postcard becomes its own shipment with quantity 1 that is never marked
            // send-to-self.
            shipments.add(
                ApiEstimateShipment(
                    addressUuid,
                    null,
                    null,
                    quantity = 1,
                    sendToSelf = false,
                    shipmentDate = postageDate,
                    orderedGifts = gifts,
                    orderedProducts = products
                )
            )
        }
        return shipments
    }

    /**
     * Mirrors the postcard builder but adds product options, an override carrying the messages, a
     * real quantity and send-to-self; a null greeting cards list yields an empty list.
     */
    private fun getGreetingCardShipments(order: OrderEntity): List<ApiEstimateShipment> {
        val shipments = mutableListOf<ApiEstimateShipment>()
        order.greetingCards?.forEach {
            val attributes = getShipmentAttributes(it.insideImagePayload?.fullImagePath)

            // Options are appended in a fixed order of colour, message template, pack and
            // envelope; presence is tested on each option object, but its uuid field is what is
            // sent, falling back to an empty string.
            val options = mutableListOf<ApiEstimateOrderedProduct.ApiOrderedProductProductOption>()
            if (it.insideColour != null) {
                options.add(
                    ApiEstimateOrderedProduct.ApiOrderedProductProductOption(
                        it.insideColourUuid
                            ?: ""
                    )
                )
            }
            if (it.messageTemplate != null) {
                options.add(
                    ApiEstimateOrderedProduct.ApiOrderedProductProductOption(
                        it.messageTemplateUuid
                            ?: ""
                    )
                )
            }
            if (it.gcPackOption != null) {
                options.add(
                    ApiEstimateOrderedProduct.ApiOrderedProductProductOption(
                        it.gcPackOptionUuid
                            ?: ""
                    )
                )
            }
            if (it.envelopeOption != null) {
                options.add(
                    ApiEstimateOrderedProduct.ApiOrderedProductProductOption(
                        it.envelopeOptionUuid
                            ?: ""
                    )
                )
            }
            // Every message uses the card's single handwriting style, and the same list is sent
            // both on the product and in the shipment override.
            val messages = mutableListOf<ApiEstimateOrderedProduct.ApiOrderedProductMessage>()
            it.messages.forEach { message ->
                messages.add(
                    ApiEstimateOrderedProduct.ApiOrderedProductMessage(
                        message.text,
                        font = it.handwritingStyle
                    )
                )
            }

            val addressUuid = it.address?.serverUuid ?: ""
            val isHomeAddress = it.address?.isHomeAddress() ?: false
            val overrides = ApiEstimateOverride(messages = messages)
            // A postage date of zero or less is sent as null; otherwise it is the shipment date.
            val postageDate = if (it.postageDate > 0) it.postageDate else null

            val gifts = getApiGiftsData(it.upSells)
            val productUuid = it.productUuid
            val orientation = if (it.isLandscape) "Landscape" else "Portrait"
            val templateUuid = it.templateUuid.nullIfEmpty()
            val themeId = order.payload?.selectedThemeId
            val postcardNotes = it.insideImagePayload?.fullImageUrl ?: ""
            val frontImageUrls = mutableListOf(it.frontImagePayload?.fullImageUrl ?: "")
            val frontThumbnailUrls = mutableListOf(it.frontImagePayload?.thumbnailImageUrl ?: "")
            val artworkAnalyticsUuids = getArtworkAnalyticsUuids(it.images)
            // A quantity of 0 becomes 1, and card pack orders always send 1; for example 5 becomes
            // 1 in a card pack order but stays 5 otherwise, while the shipment itself still has
            // quantity 1.
            val quantity = if (it.quantity == 0 || order.isCardPackOrder()) 1 else it.quantity
            val units = listOf(
                ApiEstimateOrderedProduct(
                    productId = productUuid,
                    orientation = orientation,
                    templateId = templateUuid,
                    themeId = themeId,
                    messageImageUrl = postcardNotes,
                    messages = messages,
                    productOptions = options,
                    images = frontImageUrls,
                    productThumbnailImages = frontThumbnailUrls,
                    artworkUuids = artworkAnalyticsUuids,
                    additionalImages = null,
                    geolocation = null,
                    quantity = quantity,
                    attributes = attributes
                )
            )

            // Send-to-self only when the address is the home address; a missing address counts as
            // not send-to-self.
            shipments.add(
                ApiEstimateShipment(
                    addressUuid,
                    null,
                    null,
                    quantity = 1,
                    sendToSelf = isHomeAddress,
                    shipmentDate = postageDate,
                    orderedProducts = units,
                    orderedGifts = gifts,
                    override = overrides
                )
            )
        }
        return shipments
    }

    /**
     * Returns null when the list is null, empty, or its first upsell has no products; only the
     * first upsell's products become gifts, and any later upsells are ignored.
     */
    private fun getApiGiftsData(list: List<UpSellEntity>?): List<ApiEstimateOrderedGift>? {
        val gifts = list?.firstOrNull()?.products?.map {
            ApiEstimateOrderedGift(
                variantId = it.variantId,
                productId = it.productId
            )
        }
        return gifts
    }

    /**
     * Picks the first payment upsell whose type is Credits and wraps its consumable uuid in a
     * one-element list; returns null when there is no such upsell or its uuid is null.
     */
    private fun getApiBundlesData(): List<ApiEstimateBundle>? {
        val bundle =
            paymentRepository.paymentData.upSells.firstOrNull { it.type is UpSellType.Credits }
                ?.let { upSellData ->
                    upSellData.consumableUuid?.let {
                        ApiEstimateBundle(it)
                    }
                }
        return bundle?.let { listOf(it) }
    }

    /**
     * Keeps only images with a non-empty illustration uuid that is not "googlePhoto", preserving
     * order; for example uuids a, null, "" and "googlePhoto" give just a.
     */
    private fun getArtworkAnalyticsUuids(images: List<ImageEntity>): MutableList<String> {
        return images.filter { !it.illustrationUuid.isNullOrEmpty() }
            .filter { it.illustrationUuid != "googlePhoto" }.map { it.illustrationUuid ?: "" }
            .toMutableList()
    }

    /**
     * Produces a single-key map; the flag is true only when the inside image path contains
     * "handwriting_scans", and a null path gives false.
     */
    private fun getShipmentAttributes(fullImagePath: String?): Map<String, Any> {
        val isHandWrittenMessage = fullImagePath?.contains("handwriting_scans") ?: false
        return mapOf("hasHandwrittenMessage" to isHandWrittenMessage)
    }
}
