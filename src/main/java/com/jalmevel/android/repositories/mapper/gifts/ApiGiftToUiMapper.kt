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
     * Only the first gallery image starts selected; a null gallery yields an empty list, and an
     * empty one selects nothing.
     */
    private fun getGalleryImages(variant: ApiGift.ApiGiftVariant) = variant.imageGallery
        ?.map { GiftGalleryImage(it) }
        ?.toMutableList()
        ?.apply { firstOrNull()?.selected = true } ?: listOf()

    /**
     * Null variants or tags become empty lists. A variant's price uses salePrice only when it is
     * above zero: salePrice 0 with price 1500 gives 1500.
     */
    override fun map(obj: ApiGift) = GiftUi(
        uuid = obj.uuid,
        minPrice = formatter.getGiftVariantsType(gift = obj, min = false),
        maxPrice = formatter.getGiftVariantsType(gift = obj, min = true),
        giftVariants = obj.giftVariants?.map { variant ->
            GiftVariantUi(
                variantId = variant.uuid,
                imageUrl = variant.mainImage,
                imageGallery = getGalleryImages(variant),
                title = variant.title,
                subTitle = variant.subtitle,
                productSKU = variant.sku,
                shipmentMethodTypeId = variant.shipping?.minimumShipmentMethodId ?: "",
                category = variant.category ?: "",
                displayPrice = formatter.getGiftVariantPrice(variant),
                price = variant.salePrice?.takeIf { it > 0 } ?: variant.price,
                stockQuantity = variant.stockQuantity ?: 0,
                description = variant.description,
                recommendationRank = variant.recommendationRank
            )
        } ?: emptyList(),
        tags = obj.tags?.let { giftTagMapper.mapList(it) } ?: emptyList(),
        isUnlimited = obj.featured ?: false
    )
}
