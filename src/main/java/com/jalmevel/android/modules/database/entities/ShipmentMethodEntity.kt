/*
 * Defines the Room row for the shipment_methods table, plus nested classes that Gson reads from
 * JSON. Payload and the countries list are not column types Room handles by itself, so Room can
 * only store them through type converters registered on the database. ProductShipmentMethod is a
 * separate JSON shape with no Entity annotation, so it has no table.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
        tableName = "shipment_methods"
)
/**
 * autoGenerate is false, so callers must supply every uuid, and it alone identifies the row. What
 * happens when a duplicate uuid is inserted depends on the DAO's conflict strategy.
 */
data class ShipmentMethodEntity(
        @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "uuid") val uuid: String,
        @ColumnInfo(name = "type_uuid") val shipmentMethodTypeUuid: String,
        @ColumnInfo(name = "type_handle") val shipmentMethodTypeHandle: String? = "",
        @ColumnInfo(name = "type_payload") val shipmentMethodTypePayload: Payload?,
        @ColumnInfo(name = "product_uuid") val productUuid: String? = "",
        @ColumnInfo(name = "credits_cost") val creditsCost: Int = 0,
        @ColumnInfo(name = "monetary_cost") val monetaryCost: Int = 0,
        @ColumnInfo(name = "monetary_tax_cost") val monetaryTaxCost: Int = 0,
        @ColumnInfo(name = "countries") val countries: List<Int> = listOf()
) {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson then
     * keeps these defaults for any key missing from the JSON.
     */
    data class Payload(
            @SerializedName("iconUrl") val iconUrl: String? = "",
            @SerializedName("additionalDeliveryDays") val additionalDeliveryDays: Int? = 0,
            @SerializedName("itemType") val itemType: String? = "",
            @SerializedName("linkInfo") val linkInfo: LinkInfo? = null,
            @SerializedName("texts") val texts: Texts? = null
    ) {

        data class LinkInfo(
                @SerializedName("descriptionKey") val descriptionKey: String? = "",
                @SerializedName("link") val link: String? = ""
        )

        data class Texts(
                @SerializedName("titleOfferKey") val titleOfferKey: String? = "",
                @SerializedName("descOfferKey") val descOfferKey: String? = "",
                @SerializedName("priceCopyKey") val priceCopyKey: String? = "",
                @SerializedName("descPostageKey") val descPostageKey: String? = "",
                @SerializedName("titlePostageKey") val titlePostageKey: String? = "",
                @SerializedName("titleAboutKey") val titleAboutKey: String? = "",
                @SerializedName("descAboutKey") val descAboutKey: String? = "",
                @SerializedName("titleSummaryKey") val titleSummaryKey: String? = "",
                @SerializedName("descSummaryKey") val descSummaryKey: String? = ""
        )
    }

    /**
     * JSON names differ from the property names here: shipmentMethodId fills shipmentMethodUuid,
     * and supportedCountryIds fills countries. Renaming a property is fine, but changing a
     * SerializedName value breaks parsing.
     */
    data class ProductShipmentMethod(
            @SerializedName("shipmentMethodId") val shipmentMethodUuid: String = "",
            @SerializedName("supportedCountryIds") val countries: List<Int> = listOf(),
            @SerializedName("creditCost") val creditCost: Int = 0,
            @SerializedName("monetaryCost") val monetaryCost: Int = 0,
            @SerializedName("monetaryTax") val monetaryTax: Int = 0
    )

}
