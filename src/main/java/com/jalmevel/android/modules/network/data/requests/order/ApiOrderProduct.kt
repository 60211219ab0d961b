/*
 * Gson-mapped data model for an ordered product and the shipments that deliver it. ApiOrderProduct
 * holds the product-level content: messages, images, geolocation, options and upsells. Each
 * ApiOrderShipment sends a quantity to an address. A shipment may carry an ApiOrderOverride with
 * its own messages and images. The nested classes are reached only through the fields that
 * reference them, and none of them has logic beyond its defaults.
 */
package com.jalmevel.android.modules.network.data.requests.order

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress

/**
 * Every property has a default, so Kotlin emits a no-argument constructor and Gson builds through
 * it. A key missing from the JSON keeps its default, while a key sent as null sets null. Wire keys
 * differ from property names, for example uuid is "orderedProductId" and artworkUuids is
 * "illustrationIds", so renaming a property is safe but changing an annotation is not.
 */
data class ApiOrderProduct(
        @SerializedName("orderedProductId")
        val uuid: String? = null,

        @SerializedName("productId")
        val productUuid: String? = null,

        @SerializedName("shipments")
        val shipments: List<ApiOrderShipment>? = null,

        @SerializedName("upsells")
        val upSells: List<ApiUpSell>? = null,

        @SerializedName("geolocation")
        val geolocation: ApiOrderGeolocation? = null,

        @SerializedName("orientation")
        val orientation: String? = null,

        @SerializedName("productImages")
        val images: List<String>? = null,

        @SerializedName("productThumbnailImages")
        val thumbnails: List<String>? = null,

        @SerializedName("templateId")
        val templateUuid: String? = null,

        @SerializedName("illustrationIds")
        val artworkUuids: List<String>? = null,

        @SerializedName("themeId")
        val themeId: String? = null,

        @SerializedName("additionalImages")
        val additionalImages: ApiOrderAdditionalImages? = null,

        @SerializedName("orderMessage")
        val messages: List<ApiOrderMessage>? = null,

        @SerializedName("orderMessageImageUrl")
        val messageImageUrl: String? = null,

        @SerializedName("productOptions")
        val productOptions: List<ApiOrderProductOption>? = null,

        @SerializedName("sender")
        val sender: String? = null,

        @SerializedName("createdAt")
        val createdAt: Long? = null,

        @SerializedName("updatedAt")
        val updatedAt: Long? = null
) {
    // addressUuid and the embedded address are both nullable, and nothing here requires either.
    // The status property maps the "processStatus" key.
    data class ApiOrderShipment(
            @SerializedName("shipmentId")
            val uuid: String? = null,

            @SerializedName("serialId")
            val serialId: Long? = null,

            @SerializedName("addressId")
            val addressUuid: String? = null,

            @SerializedName("address")
            val address: ApiAddress? = null,

            @SerializedName("shipmentMethodId")
            val shipmentMethodUuid: String? = null,

            @SerializedName("quantity")
            val quantity: Int? = null,

            @SerializedName("override")
            val override: ApiOrderOverride? = null,

            @SerializedName("processStatus")
            val status: String? = null,

            @SerializedName("shipmentDate")
            val shipmentDate: Long? = null,

            @SerializedName("createdAt")
            val createdAt: Long? = null,

            @SerializedName("updatedAt")
            val updatedAt: Long? = null,

            @SerializedName("hidden")
            val isHidden: Boolean? = null,

            @SerializedName("sendToSelf")
            val sendToSelf: Boolean? = null
    ) {
        /**
         * Holds the same four keys as the product-level messages, images, messageImageUrl and
         * additionalImages, so a shipment can carry its own versions. Nothing in this class merges
         * them with the product's values.
         */
        data class ApiOrderOverride(
                @SerializedName("orderMessage")
                val messages: List<ApiOrderMessage>? = null,

                @SerializedName("productImages")
                val images: List<String>? = null,

                @SerializedName("orderMessageImageUrl")
                val messageImageUrl: String? = null,

                @SerializedName("additionalImages")
                val additionalImages: ApiOrderAdditionalImages? = null
        )
    }

    // Absent keys leave empty strings and a size of 0 rather than null. An explicit JSON null
    // still yields null, so readers must handle both cases.
    data class ApiOrderMessage(
            @SerializedName("text")
            val text: String? = "",

            @SerializedName("colour")
            val colour: String? = "",

            @SerializedName("font")
            val font: String? = "",

            @SerializedName("size")
            val size: Int? = 0
    )

    // Both URLs default to an empty string, not to DEFAULT_STAMP_URL, when their key is absent.
    data class ApiOrderAdditionalImages(
            @SerializedName("mapUrl")
            val mapUrl: String? = "",

            @SerializedName("stampUrl")
            val stampUrl: String? = ""
    )

    // Float keeps about seven significant digits, so coordinates sent with more decimal places
    // lose precision when parsed.
    data class ApiOrderGeolocation(
            @SerializedName("latitude")
            val latitude: Float? = null,

            @SerializedName("longitude")
            val longitude: Float? = null,

            @SerializedName("mapCaption")
            val caption: String? = null
    )

    // The uuid property is typed non-null, but its "" default applies only when the key is absent.
    data class ApiOrderProductOption(
            @SerializedName("productOptionVariantId")
            val uuid: String = ""
    )

    // The products key maps to upSellProducts, which stays null when absent, unlike the two string
    // fields, which default to "".
    data class ApiUpSell(
            @SerializedName("orderPlatform")
            val orderPlatform: String? = "",

            @SerializedName("externalOrderId")
            val externalOrderId: String? = "",

            @SerializedName("products")
            val upSellProducts: List<ApiUpSellProduct>? = null
    )

    // When its key is absent, pricePaid is left at -1 rather than null, and the string fields are
    // left at "".
    data class ApiUpSellProduct(
            @SerializedName("productId")
            val productId: String? = "",

            @SerializedName("variantId")
            val variantId: String? = "",

            @SerializedName("sku")
            val sku: String? = "",

            @SerializedName("title")
            val title: String? = "",

            @SerializedName("semiTitle")
            val semiTitle: String? = "",

            @SerializedName("image")
            val image: String? = "",

            @SerializedName("pricePaid")
            val pricePaid: Int? = -1
    )

    // These are plain string constants rather than an enum, so nothing in this class limits
    // orientation to PORTRAIT or LANDSCAPE.
    companion object {
        const val PORTRAIT = "Portrait"
        const val LANDSCAPE = "Landscape"
        const val DEFAULT_STAMP_URL = "https://assets.example/shared/stamps/logo.png"
    }
}
