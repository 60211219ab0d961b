/*
 * Defines the Room table "products" as one row per product, keyed by a caller-supplied uuid, with
 * the nested value classes that some of its columns hold. Those nested classes carry Gson
 * SerializedName keys, so the same shapes can be read from or written to JSON under those keys.
 * List and nested-class columns such as costData, promotions and displayInfo are not plain SQLite
 * types, so Room needs type converters to store them. Every field except uuid is nullable, so code
 * reading a row should expect null anywhere besides the key.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * autoGenerate is false, so each insert must supply its own uuid. Because uuid has no default,
 * Kotlin emits no no-arg constructor for this class, unlike the nested classes below. The defaults
 * on the other parameters apply only when Kotlin code omits them; a stored or parsed null still
 * yields null.
 */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "handle") val handle: String? = "",
    @ColumnInfo(name = "group_uuid") val groupUuid: String? = "",
    @ColumnInfo(name = "group_handle") val groupHandle: String? = "",
    @ColumnInfo(name = "cost_data") val costData: CostData? = null,
    @ColumnInfo(name = "credit_cost") val creditCost: Int? = 0,
    @ColumnInfo(name = "illustration_groups") @Deprecated("Using illustrations associated to (content) tags now") val illustrationGroups: List<String>? = emptyList(),
    @ColumnInfo(name = "sticker_groups") val stickerGroups: List<String>? = emptyList(),
    @ColumnInfo(name = "template_groups") val templateGroups: List<String>? = emptyList(),
    @ColumnInfo(name = "stamp_groups") val stampGroups: List<String>? = emptyList(),
    @ColumnInfo(name = "shipment_methods") val shipmentMethods: List<String>? = emptyList(),
    @ColumnInfo(name = "product_promotions") val promotions: List<ProductPromotion>? = emptyList(),
    @ColumnInfo(name = "product_options") val productOptions: List<ProductOption>? = ArrayList(),
    @ColumnInfo(name = "display_info") val displayInfo: DisplayInfo? = null,
    @ColumnInfo(name = "delays_payload") val delaysPayload: List<DelaysPayload>? = ArrayList(),
    @ColumnInfo(name = "info_url") val infoUrl: String? = "",
    @ColumnInfo(name = "special_places_groups") val specialPlacesGroups: List<String>? = emptyList(),
) {

    // Every parameter has a default, so Kotlin emits a no-arg constructor, and a JSON object
    // lacking a key keeps that field's default. creditCost here is separate from the entity's own
    // creditCost column, and nothing in this class keeps the two equal.
    data class CostData(
        @SerializedName("creditCost") val creditCost: Int? = 0,
        @SerializedName("monetaryCost") val monetaryCost: Int? = 0,
        @SerializedName("monetaryTax") val monetaryTax: Int? = 0,
        @SerializedName("payload") val payload: Payload? = null,
    ) {

        /**
         * Holds two prices side by side, beforePrice and monetaryPrice, each defaulting to 0 when
         * absent.
         */
        data class Payload(
            @SerializedName("beforePrice") val beforePrice: Int? = 0,
            @SerializedName("monetaryPrice") val monetaryPrice: Int? = 0,
        )
    }

    // Unlike most fields here, these are non-nullable with non-null defaults, so Kotlin callers
    // never handle null for them. Each promotion carries its own shipmentMethods list, typed
    // separately from the entity's plain string list.
    data class ProductPromotion(
        @SerializedName("promotionId") val promotionId: String = "",
        @SerializedName("applyCount") val applyCount: Int = 0,
        @SerializedName("productCreditCost") val productCreditCost: Int = 0,
        @SerializedName("shipmentMethods") val shipmentMethods: List<ShipmentMethodEntity.ProductShipmentMethod> = emptyList(),
    )

    // required defaults to false, so an option read without that key counts as optional.
    data class ProductOption(
        @SerializedName("productOptionId") val productOptionId: String? = "",
        @SerializedName("required") val required: Boolean = false,
    )

    // The Kotlin names add an InDays suffix that the JSON keys "expectedDelay" and "postedDelay"
    // lack. recipientCountries holds integers, not country names.
    data class DelaysPayload(
        @SerializedName("expectedDelay") val expectedDelayInDays: Int = 0,
        @SerializedName("message") val message: String = "",
        @SerializedName("postedDelay") val postedDelayInDays: Int = 0,
        @SerializedName("recipientCountries") val recipientCountries: List<Int> = emptyList(),
    )

    // Fields are var, so a DisplayInfo can be changed after construction. Several JSON keys end in
    // "Key" while the Kotlin names drop it. textEditorConfigData has no SerializedName, so Gson
    // matches it by its own field name, not by "textEditorConfig".
    data class DisplayInfo(
        @SerializedName("productHandle") val productHandle: String = "",
        @SerializedName("productTitleKey") var productTitle: String = "",
        @SerializedName("productPluralTitleKey") var productPluralTitle: String = "",
        @SerializedName("flowTitleKey") var flowTitle: String = "",
        @SerializedName("defaultTextLayoutHandle") var defaultTextLayout: String = "",
        @SerializedName("defaultMessagesForTextLayouts") var defaultMessagesForTextLayouts: Map<String, List<String>> = emptyMap(),
        @SerializedName("defaultFlapColour") var defaultFlapColour: String = "",
        @SerializedName("defaultTemplateHandle") var defaultTemplateHandle: String = "",
        @SerializedName("showBundledTemplateGroup") var shouldShowBundledTemplateGroup: Boolean = true,
        @SerializedName("hiddenButtons") var buttonsToHide: Map<String, Boolean> = emptyMap(),
        @SerializedName("allowTemplateChange") var allowTemplateChange: Boolean = true,
        @SerializedName("allowStampChange") var allowStampChange: Boolean = true,
        @SerializedName("allowMapChange") var allowMapChange: Boolean = true,
        @SerializedName("allowMessageChange") var allowMessageChange: Boolean = true,
        @SerializedName("noButtonsMessage") var noButtonsDescription: String = "",
        @SerializedName("lockFirstIllustration") var lockFirstIllustration: Boolean = false,
        @SerializedName("lockedIllustrationUUID") var lockedIllustrationId: String? = null,
        @SerializedName("defaultMessage") var defaultMessage: String = "",
        @SerializedName("defaultCaptionMessage") var defaultCaptionMessage: String = "",
        @SerializedName("mapPlaceholderUrl") var mapPlaceholderUrl: String = "",
        @SerializedName("mapLocationDescription") var mapTextDescription: String = "",
        @SerializedName("defaultFontId") var defaultFontId: String = "",
        @SerializedName("envelopeBackUrl") var envelopeBackUrl: String = "",
        @SerializedName("startAsPortrait") var startAsPortrait: Boolean? = true,
        @SerializedName("textEditorConfig") var textEditorConfig: String = "",
        var textEditorConfigData: Configurations? = null,
    )

    // Four independent lists, each empty by default, so a missing key yields an empty list rather
    // than null.
    data class Configurations(
        @SerializedName("textAlignments") val textAlignments: List<String> = emptyList(),
        @SerializedName("textColors") val textColors: List<String> = emptyList(),
        @SerializedName("textBackgroundColors") val textBackgroundColors: List<String> = emptyList(),
        @SerializedName("textFonts") val textFonts: List<String> = emptyList()
    )
}
