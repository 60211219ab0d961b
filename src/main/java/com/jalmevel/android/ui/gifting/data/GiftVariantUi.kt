/*
 * Holds the display fields of one gift variant and derives from them a GiftVariantUiBlockData made
 * of one image, the name and the brand.
 */
package com.jalmevel.android.ui.gifting.data

import java.io.Serializable

data class GiftVariantUi(
    val uuid: String,
    val thumbnail: String,
    val images: List<GiftGalleryImage>,
    val brandName: String,
    val name: String,
    val sku: String,
    var category: String,
    val priceCopy: String,
    val price: Int,
    val shipmentMethodId: String,
    val stockQuantity: Int,
    var isSelected: Boolean = false,
    val productDetails: String = "",
    val recommendationRank: Int? = null,
) : Serializable {
    /**
     * Built anew on every read; when the gallery list is empty the thumbnail URL is used instead.
     */
    val blockData: GiftDetailUiBlockData.GiftVariantUiBlockData
        get() {
            // Prefer the first gallery image, falling back to the thumbnail
            val image = images.firstOrNull()?.url ?: thumbnail
            return GiftDetailUiBlockData.GiftVariantUiBlockData(image, name, brandName)
        }
}
