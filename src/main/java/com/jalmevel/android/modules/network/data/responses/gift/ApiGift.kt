/*
 * Describes a gift as Gson reads it from JSON. Each field binds to the key in its annotation,
 * variants sit in a nested list, and related gifts reuse this same type recursively.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from the property names: "id" becomes uuid, and the flag arrives under a
 * capitalised "Featured" key.
 */
data class ApiGift(
    @SerializedName("id") val uuid: String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("tags") val tags: List<ApiGiftTag>? = listOf(),
    @SerializedName("variantType") val variantType: String? = "",
    @SerializedName("giftVariant") val giftVariants: List<ApiGiftVariant>? = listOf(),
    @SerializedName("relatedGifts") val relatedGifts: List<ApiGift>? = listOf(),
    @SerializedName("Featured") val featured: Boolean? = false
) {
    /**
     * One purchasable option of a gift, read from the JSON key "semiTitle" into subtitle; price
     * and salePrice are whole integers.
     */
    data class ApiGiftVariant(
        @SerializedName("id") val uuid: String,
        @SerializedName("title") val title: String,
        @SerializedName("semiTitle") val subtitle: String,
        @SerializedName("shipping") val shipping: ApiGiftShipping? = null,
        @SerializedName("description") val description: String,
        @SerializedName("sku") val sku: String,
        @SerializedName("price") val price: Int,
        @SerializedName("salePrice") val salePrice: Int? = 0,
        @SerializedName("priority") val priority: Int,
        @SerializedName("stockStatus") val stockStatus: String? = "",
        @SerializedName("stockQuantity") val stockQuantity: Int? = 0,
        @SerializedName("mainImage") val mainImage: String,
        @SerializedName("category") val category: String?,
        @SerializedName("imageGallery") val imageGallery: List<String>?,
        @SerializedName("recommendationRank") val recommendationRank: Int? = 0
    )

    /**
     * Plain string values for variantType and stockStatus.
     */
    companion object {
        const val TYPE_COLOUR = "colour"
        const val TYPE_SIZE = "size"
        const val TYPE_FLAVOUR = "flavour"
        const val STATUS_IN_STOCK = "instock"
    }
}
