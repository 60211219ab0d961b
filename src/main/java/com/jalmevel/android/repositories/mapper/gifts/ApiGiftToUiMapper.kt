/*
 * Builds the UI model for a gift from its network response, turning each variant into a UI variant
 * and passing the tags to the injected tag mapper. The formatter supplies the display strings: two
 * variant-type labels, with and without size, plus each variant's price copy. Missing variant or
 * tag lists become empty lists.
 */
package com.jalmevel.android.repositories.mapper.gifts

import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.gifting.data.GiftGalleryImage
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import javax.inject.Inject

class ApiGiftToUiMapper @Inject constructor(
    private val giftTagMapper: ApiGiftTagToUiMapper,
    private val formatter: GiftFlowFormatter
) : DataMapper<ApiGift, GiftUi> {

    /**
     * Wraps each gallery entry in an image object and marks the first one selected; a null gallery
     * gives an empty list, and an empty gallery selects nothing.
     */
    private fun getGalleryImages(variant: ApiGift.ApiGiftVariant) = variant.imageGallery
        ?.map { GiftGalleryImage(it) }
        ?.toMutableList()
        ?.apply { firstOrNull()?.isSelected = true } ?: listOf()

    /**
     * A variant's price uses salePrice only when it is present and above zero. For example,
     * salePrice 15 with price 20 gives 15, while salePrice 0 or null falls back to 20. Missing
     * stock becomes 0, and missing shipment method and category become empty strings.
     */
    override fun map(obj: ApiGift) = GiftUi(
        uuid = obj.uuid,
        variantsTypeText = formatter.getGiftVariantsType(gift = obj, withSize = false),
        variantsTypeCountText = formatter.getGiftVariantsType(gift = obj, withSize = true),
        giftVariants = obj.giftVariants?.map { variant ->
            GiftVariantUi(
                uuid = variant.uuid,
                thumbnail = variant.mainImage,
                images = getGalleryImages(variant),
                name = variant.title,
                brandName = variant.subtitle,
                sku = variant.sku,
                shipmentMethodId = variant.shipping?.minimumShipmentMethodId ?: "",
                category = variant.category ?: "",
                priceCopy = formatter.getGiftVariantPrice(variant),
                price = variant.salePrice?.takeIf { it > 0 } ?: variant.price,
                stockQuantity = variant.stockQuantity ?: 0,
                productDetails = variant.description,
                recommendationRank = variant.recommendationRank
            )
        } ?: emptyList(),
        tags = obj.tags?.let { giftTagMapper.mapList(it) } ?: emptyList()
    )
}
