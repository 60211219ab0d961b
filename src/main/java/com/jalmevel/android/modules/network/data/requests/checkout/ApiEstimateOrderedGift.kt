/*
 * Describes one gift ordered within a checkout estimate for Gson, with variant and product ids,
 * integer cost and tax amounts, and an optional nested gift record; every outer field defaults to
 * null.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateOrderedGift(
    @SerializedName("variantId")
    val variantId: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("monetaryCost")
    val monetaryCost: Int? = null,

    @SerializedName("monetaryTax")
    val monetaryTax: Int? = null,

    @SerializedName("gift")
    val gift: ApiEstimateGift? = null
) {
    /**
     * The Kotlin property giftTax maps to the JSON key taxPaid, so renaming the property leaves
     * the wire name unchanged.
     */
    data class ApiEstimateGift(

        @SerializedName("id")
        val id: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("semiTitle")
        val semiTitle: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("salePrice")
        val salePrice: Int? = null,

        @SerializedName("taxPaid")
        val giftTax: Int? = null
    )
}
