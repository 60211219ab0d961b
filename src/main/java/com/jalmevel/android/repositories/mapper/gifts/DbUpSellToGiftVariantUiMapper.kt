/*
 * Turns a stored up-sell back into one gift variant for the UI, using only the first stored
 * product. A null or empty product list yields null.
 */
package com.jalmevel.android.repositories.mapper.gifts

import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.gifting.data.GiftGalleryImage
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import javax.inject.Inject

class DbUpSellToGiftVariantUiMapper @Inject constructor() :
    DataMapper<UpSellEntity, GiftVariantUi?> {

    /**
     * The single stored image serves as both thumbnail and sole gallery entry. A missing price and
     * the unknown stock both become -1, and priceCopy stays empty because no formatter is used
     * here.
     */
    override fun map(obj: UpSellEntity) =
        obj.products?.firstOrNull()?.let { product ->
            GiftVariantUi(
                uuid = product.variantId ?: "",
                thumbnail = product.imageUrl ?: "",
                images = listOf(GiftGalleryImage(url = product.imageUrl ?: "")),
                name = product.title ?: "",
                brandName = product.subtitle ?: "",
                sku = product.sku ?: "",
                priceCopy = "",
                price = product.pricePaid ?: -1,
                shipmentMethodId = product.shipmentMethodTypeId ?: "",
                category = product.category ?: "",
                stockQuantity = -1
            )
        }
}
