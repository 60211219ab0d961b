/*
 * Builds a database shipment-method row for one product by merging three network objects: the
 * per-product pricing and countries, the shared method definition with its optional payload, and
 * the product that supplies the owning id. Each call generates a fresh random uuid, so mapping the
 * same triple twice gives two rows with different keys. A missing method id, handle or country
 * list falls back to an empty value, while absent payload fields stay null.
 */
package com.jalmevel.android.repositories.mapper.shipment

import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.network.data.entities.product.ApiProduct
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import com.jalmevel.android.modules.network.data.responses.shipment.ApiShipmentMethod
import com.jalmevel.android.repositories.mapper.DataMapper
import java.util.UUID

class ShipmentMethodApisToShipmentMethodMapper : DataMapper<Triple<ApiProductShipmentMethod,ApiShipmentMethod, ApiProduct>, ShipmentMethodEntity> {
    override fun map(data: Triple<ApiProductShipmentMethod, ApiShipmentMethod, ApiProduct>): ShipmentMethodEntity {
        val productShipmentMethod = data.first
        val shipmentMethod = data.second
        // Only productId is read from the product, and nothing else on it affects the row.
        val productId = data.third.productId
        // The payload may be null. The safe calls below then leave every icon, link and text key
        // null, but the nested LinkInfo and Texts objects are still created, so readers get
        // non-null containers with null contents.
        val payloadTextMap = shipmentMethod.payload?.texts
        val payloadLinkMap = shipmentMethod.payload?.linkInfo
        // Credit cost, money cost, tax and countries come from the product-specific record rather
        // than the shared method definition, so the same method can be priced differently for each
        // product.
        return ShipmentMethodEntity(
                uuid = UUID.randomUUID().toString(),
                shipmentMethodTypeUuid = shipmentMethod.shipmentMethodId ?: "",
                shipmentMethodTypeHandle = shipmentMethod.handle ?: "",
                shipmentMethodTypePayload = ShipmentMethodEntity.Payload(
                        iconUrl = shipmentMethod.payload?.iconUrl,
                        itemType = shipmentMethod.payload?.itemType,
                        additionalDeliveryDays = shipmentMethod.payload?.additionalDeliveryDays,
                        linkInfo = ShipmentMethodEntity.Payload.LinkInfo(
                                descriptionKey = payloadLinkMap?.descriptionKey,
                                link = payloadLinkMap?.link
                        ),
                        texts = ShipmentMethodEntity.Payload.Texts(
                                titleOfferKey = payloadTextMap?.titleOfferKey,
                                descOfferKey = payloadTextMap?.descOfferKey,
                                priceCopyKey = payloadTextMap?.priceCopyKey,
                                titlePostageKey = payloadTextMap?.titlePostageKey,
                                descPostageKey = payloadTextMap?.descPostageKey,
                                titleAboutKey = payloadTextMap?.titleAboutKey,
                                descAboutKey = payloadTextMap?.descAboutKey,
                                titleSummaryKey = payloadTextMap?.titleSummaryKey,
                                descSummaryKey = payloadTextMap?.descSummaryKey
                        )
                ),
                productUuid = productId,
                creditsCost = productShipmentMethod.creditCost,
                monetaryCost = productShipmentMethod.monetaryCost,
                monetaryTaxCost = productShipmentMethod.monetaryTax,
                countries = productShipmentMethod.countries ?: emptyList()
        )
    }
}
