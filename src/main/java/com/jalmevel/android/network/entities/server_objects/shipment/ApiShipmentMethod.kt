/*
 * Models a shipment method as Gson reads it from JSON: a handle and an id at the top, with a
 * nested payload that carries an icon URL, extra delivery days, link info and a group of text
 * keys.
 */
package com.jalmevel.android.network.entities.server_objects.shipment

import com.google.gson.annotations.SerializedName

class ApiShipmentMethod {

    /**
     * The setters are private, so outside code can only read these; Gson fills them by reflection,
     * and each stays null when its key is absent.
     */
    @SerializedName("handle")
    var handle: String? = null
        private set

    @SerializedName("payload")
    var payload: Payload? = null
        private set

    /**
     * Reads the same JSON key that ApiProductShipmentMethod maps to shipmentMethodUuid.
     */
    @SerializedName("shipmentMethodId")
    var shipmentMethodId: String? = null
        private set

    /**
     * All parameters have defaults, so a payload with missing keys gets an empty icon URL, zero
     * extra days and null nested objects.
     */
    data class Payload(

            @SerializedName("iconUrl")
            val iconUrl: String? = "",

            @SerializedName("additionalDeliveryDays")
            val additionalDeliveryDays: Int? = 0,

            @SerializedName("linkInfo")
            val linkInfo: LinkInfo? = null,

            @SerializedName("texts")
            val texts: Texts? = null

    ) {
        /**
         * Both strings default to empty rather than null when their key is missing.
         */
        data class LinkInfo(

                @SerializedName("descriptionKey")
                val descriptionKey: String? = "",

                @SerializedName("link")
                val link: String? = ""
        )

        /**
         * Holds nine string keys that default to empty when absent: title and description pairs
         * for offer, postage, about and summary, plus one price copy key.
         */
        data class Texts(

                @SerializedName("titleOfferKey")
                val titleOfferKey: String? = "",

                @SerializedName("descOfferKey")
                val descOfferKey: String? = "",

                @SerializedName("priceCopyKey")
                val priceCopyKey: String? = "",

                @SerializedName("descPostageKey")
                val descPostageKey: String? = "",

                @SerializedName("titlePostageKey")
                val titlePostageKey: String? = "",

                @SerializedName("titleAboutKey")
                val titleAboutKey: String? = "",

                @SerializedName("descAboutKey")
                val descAboutKey: String? = "",

                @SerializedName("titleSummaryKey")
                val titleSummaryKey: String? = "",

                @SerializedName("descSummaryKey")
                val descSummaryKey: String? = ""
        )
    }

}
