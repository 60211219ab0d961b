/*
 * Models a shipment method sent by the server and filled in by Gson: a handle and an id at the
 * top, plus a nested payload with an icon, extra delivery days, an item type, a link and a set of
 * text keys. The top-level properties have private setters, so other code can only read them,
 * while Gson sets their fields through reflection.
 */
package com.jalmevel.android.modules.network.data.responses.shipment

import com.google.gson.annotations.SerializedName

class ApiShipmentMethod {

    @SerializedName("handle")
    var handle: String? = null
        private set

    @SerializedName("shipmentMethodId")
    var shipmentMethodId: String? = null
        private set

    @SerializedName("payload")
    var payload: Payload? = null
        private set

    /**
     * Every value here is nullable, so readers must null-check each one even where a default is
     * given.
     */
    data class Payload(
        @SerializedName("iconUrl")
        val iconUrl: String? = "",
        @SerializedName("additionalDeliveryDays")
        val additionalDeliveryDays: Int? = 0,
        @SerializedName("itemType")
        val itemType: String? = "",
        @SerializedName("linkInfo")
        val linkInfo: LinkInfo? = null,
        @SerializedName("texts")
        val texts: Texts? = null
    ) {

        data class LinkInfo(
            @SerializedName("descriptionKey")
            val descriptionKey: String? = "",
            @SerializedName("link")
            val link: String? = ""
        )

        /**
         * Nine separate nullable strings, each defaulting to empty, with no field depending on
         * another.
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
