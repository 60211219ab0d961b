/*
 * Gson model of one recommended product nested in an up-sell entity's product list, saved together
 * with its parent through the up-sell JSON converter.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

/**
 * pricePaid and tagListIndex default to -1 rather than 0, and tagListIndex is a non-null Int, so a
 * JSON null for it keeps that default. shipmentMethodTypeId is read from the key shipmentMethodId.
 */
data class UpSellProductEntity(
        @SerializedName("productId")
        var productId: String? = "",
        @SerializedName("variantId")
        var variantId: String? = "",
        @SerializedName("variantRecommendationRank")
        var variantRecommendationRank: Int? = 0,
        @SerializedName("sku")
        var sku: String? = "",
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("subtitle")
        var subtitle: String? = "",
        @SerializedName("imageUrl")
        var imageUrl: String? = "",
        @SerializedName("pricePaid")
        var pricePaid: Int? = -1,
        @SerializedName("shipmentMethodId")
        val shipmentMethodTypeId: String? = null,
        @SerializedName("tagListIndex")
        var tagListIndex: Int = -1,
        @SerializedName("tagName")
        var tagName: String? = null,
        @SerializedName("category")
        var category: String? = null
)
