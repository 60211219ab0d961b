/*
 * Describes one ordered product as the JSON body for a checkout estimate, with JSON keys set by
 * Gson's @SerializedName. The outer class holds nested holders for message text, chosen options,
 * map and stamp images and a geolocation. Each holder is written as a JSON object or array under
 * its parent's key.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

/**
 * Only productId, orientation and quantity have no default, so every caller must supply them.
 * Several Kotlin names differ from their JSON keys, such as messages under orderMessage and
 * artworkUuids under illustrationIds. With Gson's default settings, null fields are left out of
 * the output, while the empty lists are written as [].
 */
data class ApiEstimateOrderedProduct(
    @SerializedName("orderedProductId")
    val orderedProductId: String? = null,
    @SerializedName("serialId")
    val serialId: Long? = 0L,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("orientation")
    val orientation: String,
    @SerializedName("templateId")
    val templateId: String? = null,
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("themeId")
    val themeId: String? = null,
    @SerializedName("orderMessageImageUrl")
    val messageImageUrl: String? = null,
    @SerializedName("orderMessage")
    val messages: List<ApiOrderedProductMessage>? = null,
    @SerializedName("productOptions")
    val productOptions: List<ApiOrderedProductProductOption>? = null,
    @SerializedName("productImages")
    val images: List<String> = emptyList(),
    @SerializedName("productThumbnailImages")
    val productThumbnailImages: List<String> = emptyList(),
    @SerializedName("illustrationIds")
    val artworkUuids: List<String> = emptyList(),
    @SerializedName("additionalImages")
    val additionalImages: ApiOrderedProductAdditionalImages? = null,
    @SerializedName("geolocation")
    val geolocation: ApiOrderedProductGeolocation? = null,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("creditCost")
    val creditCost: Int? = null,
    @SerializedName("monetaryCost")
    val monetaryCost: Int? = null,
    @SerializedName("monetaryTax")
    val monetaryTax: Int? = null,
    @SerializedName("attributes")
    val attributes: Map<String, Any>? = null
) {
    companion object {
        const val LANDSCAPE = "Landscape"
        const val PORTRAIT = "Portrait"
        /**
         * A fallback stamp image address kept as a constant; nothing in this class assigns it to
         * stampUrl.
         */
        const val DEFAULT_STAMP_URL = "https://assets.example/shared/stamps/logo.png"
    }

    // Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
    // these defaults for keys missing on read. The JSON key matches the one used for the option's
    // own handle.
    data class ProductOptionVariant(
        @SerializedName("productOptionHandle")
        val variantHandle: String? = ""
    )

    data class ApiOrderedProductMessage(
        @SerializedName("text")
        val text: String? = "",
        @SerializedName("colour")
        val colour: String? = "",
        @SerializedName("font")
        val font: String? = "",
        @SerializedName("size")
        val size: Int? = 0
    )

    data class ApiOrderedProductAdditionalImages(
        @SerializedName("mapUrl")
        val mapUrl: String? = "",
        @SerializedName("stampUrl")
        val stampUrl: String? = ""
    )

    // Latitude and longitude are Float, which holds only about seven significant digits.
    data class ApiOrderedProductGeolocation(
        @SerializedName("latitude")
        val latitude: Float? = null,
        @SerializedName("longitude")
        val longitude: Float? = null,
        @SerializedName("mapCaption")
        val caption: String? = null
    )

    // Carries its own payment type and costs, separate from the product-level ones. uuid and
    // handle default to empty strings rather than null, so Gson always writes them out.
    data class ApiOrderedProductProductOption(
        @SerializedName("productOptionVariantId")
        val uuid: String = "",
        @SerializedName("productOptionHandle")
        val handle: String = "",
        @SerializedName("paymentType")
        val paymentType: String? = null,
        @SerializedName("creditCost")
        val creditCost: Int? = 0,
        @SerializedName("monetaryCost")
        val monetaryCost: Int? = 0,
        @SerializedName("monetaryTax")
        val monetaryTax: Int? = 0,
        @SerializedName("productOptionVariant")
        val variant: ProductOptionVariant? = null
    )
}
