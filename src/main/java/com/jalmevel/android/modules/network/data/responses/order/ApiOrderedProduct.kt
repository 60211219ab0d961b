/*
 * Describes one product line of an order response as Gson maps it from JSON, with each property
 * bound to its JSON key by @SerializedName. The nested types hold the product summary, chosen
 * option variants, map location and extra flags, while message and additional-image entries reuse
 * types declared in ApiShipmentOverride.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ApiOrderedProduct(
		@SerializedName("serialId") val serialId: Long,
		@SerializedName("orderedProductId") val orderedProductId: String,
		@SerializedName("productId") val productId: String,
		@SerializedName("product") val product: ApiProduct,
		@SerializedName("templateId") val templateId: String?,
		@SerializedName("themeId") val themeId: String?,
		@SerializedName("orientation") val orientation: String,
		@SerializedName("orderMessage") val orderMessage: List<ApiShipmentOverride.ApiOrderMessage>?,
		@SerializedName("orderMessageImageUrl") val orderMessageImageUrl: String?,
		@SerializedName("productImages") val productImages: List<String>?,
		@SerializedName("productThumbnailImages") val productThumbnailImages: List<String>?,
		@SerializedName("productOptions") val productOptions: List<ApiProductOptionVariant>?,
		@SerializedName("additionalImages") val additionalImages: ApiShipmentOverride.ApiAdditionalImages?,
		@SerializedName("geolocation") val geolocation: ApiGeoLocation?,
		@SerializedName("attributes") val attributes: ApiAttributes?
) {

	/**
	 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson
	 * can call; keys missing from the JSON then stay null.
	 */
	class ApiProductOptionVariant(
			@SerializedName("productOptionVariantId") val productOptionVariantId: String? = null,
			@SerializedName("creditCost") val creditCost: Int? = null,
			@SerializedName("monetaryCost") val monetaryCost: Int? = null
	)

	data class ApiProduct(
			@SerializedName("productId") val productId: String,
			@SerializedName("handle") val handle: String,
			@SerializedName("renderType") val renderType: String
	)

	data class ApiGeoLocation(
			@SerializedName("latitude") val latitude: Float?,
			@SerializedName("longitude") val longitude: Float?,
			@SerializedName("mapCaption") val mapCaption: String?
	)

	/**
	 * Because the only parameter has a default, missing keys leave false, but an explicit JSON
	 * null still sets null.
	 */
	data class ApiAttributes(
			@SerializedName("hasHandwrittenMessage") val hasHandwrittenMessage: Boolean? = false
	)
}
