/*
 * Holds optional checkout estimate overrides, reusing image and message types nested in
 * ApiEstimateOrderedProduct.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their JSON keys: messages maps to orderMessage, images to
 * productImages.
 */
data class ApiEstimateOverride(

    @SerializedName("additionalImages")
    val additionalImages: ApiEstimateOrderedProduct.ApiOrderedProductAdditionalImages? = null,

    @SerializedName("orderMessage")
    val messages: List<ApiEstimateOrderedProduct.ApiOrderedProductMessage>? = null,

    @SerializedName("orderMessageImageUrl")
    val messageImageUrl: String? = null,

    @SerializedName("productImages")
    val images: List<String>? = null
)
