/*
 * Gson-mapped override data for a shipment. It holds order message entries, each with its own
 * text, colour, font and size, plus product image URLs, a message image URL and a nested object
 * with optional map and stamp image URLs.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ApiShipmentOverride(
	@SerializedName("orderMessage") val orderMessage: List<ApiOrderMessage>?,
	@SerializedName("productImages") val productImages: List<String>?,
	@SerializedName("orderMessageImageUrl") val orderMessageImageUrl: String?,
	@SerializedName("additionalImages") val additionalImages: ApiAdditionalImages?
) {
	data class ApiOrderMessage(
		@SerializedName("text") val text: String?,
		@SerializedName("colour") val colour: String?,
		@SerializedName("font") val font: String?,
		@SerializedName("size") val size: Int
	)

	data class ApiAdditionalImages(
		@SerializedName("mapUrl") val mapUrl: String?,
		@SerializedName("stampUrl") val stampUrl: String?)
}
