/*
 * Room entity for the "orders" table: the columns hold identifiers, status, product type, a
 * Payload and timestamps, while the related product records sit in @Ignore fields that Room
 * neither stores nor loads. Those fields must be filled by the caller after a query, or every
 * derived getter sees no cards. The type string chooses the source: "PC" reads postcards, "GC"
 * reads greetingCards, and any other type yields empty lists, empty strings, null or false. The
 * one exception is getOrderBaseProduct, which throws. Many getters read only the first card and
 * treat its template, images, shipment and orientation as the whole order's.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * uuid is the primary key with autoGenerate off, so each row needs its own uuid set before insert.
 */
@Entity(tableName = "orders")
data class OrderEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    var uuid: String,

    @ColumnInfo(name = "server_uuid")
    var serverUuid: String? = "",

    @ColumnInfo(name = "status")
    var status: String? = "",

    @ColumnInfo(name = "type")
    var type: String,

    @ColumnInfo(name = "payload")
    var payload: Payload? = null,

    @ColumnInfo(name = "created_at")
    var createdAt: Long = 0,

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

) {
    @Ignore
    var product: ProductEntity? = null

    @Ignore
    var addresses: List<AddressEntity> = arrayListOf()

    @Ignore
    var postcards: List<PostcardEntity>? = arrayListOf()

    @Ignore
    var greetingCards: List<GreetingCardEntity>? = arrayListOf()

    @Ignore
    var canvas: CanvasEntity? = null

    @Ignore
    var photoFrame: PhotoFrameEntity? = null

    /**
     * Unlike the getters below, any type other than "PC" or "GC" throws IllegalStateException here
     * instead of returning null; a null or empty card list gives null.
     */
    fun getOrderBaseProduct(): BaseOrderEntity? = if (isPostcardOrder()) {
        postcards?.firstOrNull()
    } else if (isGreetingCardOrder()) {
        greetingCards?.firstOrNull()
    } else throw IllegalStateException("Product not handled yet")

    /**
     * Takes the address of every card and skips cards without one. A new list is built on each
     * access, so editing it leaves the cards unchanged.
     */
    val orderAddress: MutableList<AddressEntity>
        get() = if (isPostcardOrder()) {
            postcards?.mapNotNull { it.address }?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.mapNotNull { it.address }?.toMutableList() ?: mutableListOf()
        } else {
            mutableListOf()
        }

    /**
     * Null and empty uuids are dropped first, so the "" fallback never takes effect; for example,
     * card address uuids ["a", null, ""] give ["a"].
     */
    val orderAddressUuids: MutableList<String>
        get() = if (isPostcardOrder()) {
            postcards?.filter { !it.addressUuid.isNullOrEmpty() }?.map { it.addressUuid ?: "" }
                ?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.filter { !it.addressUuid.isNullOrEmpty() }?.map { it.addressUuid ?: "" }
                ?.toMutableList() ?: mutableListOf()
        } else {
            mutableListOf()
        }

    val orderProductUuids: MutableList<String>
        get() = if (isPostcardOrder()) {
            postcards?.map { it.uuid }?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.map { it.uuid }?.toMutableList() ?: mutableListOf()
        } else {
            mutableListOf()
        }

    /**
     * Keeps one entry per card, with "" for a missing server uuid, so positions match
     * orderProductUuids.
     */
    val orderProductServerUuids: MutableList<String>
        get() = if (isPostcardOrder()) {
            postcards?.map { it.serverUuid ?: "" }?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.map { it.serverUuid ?: "" }?.toMutableList() ?: mutableListOf()
        } else {
            mutableListOf()
        }

    /**
     * The first card's productUuid stands for the whole order; it is "" when there is no card.
     */
    val orderProductTypeUuid: String
        get() = when {
            isPostcardOrder() -> postcards?.firstOrNull()?.productUuid ?: ""
            isGreetingCardOrder() -> greetingCards?.firstOrNull()?.productUuid ?: ""
            else -> ""
        }

    /**
     * The same first-card rule applies here, and a missing card, a missing shipment or another
     * type all give "".
     */
    val shipmentMethodTypeUuid: String
        get() = (if (isPostcardOrder()) {
            postcards?.firstOrNull()?.shipmentUuid
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.shipmentUuid
        } else {
            null
        }) ?: ""

    val templateForOrder: TemplateV2Entity?
        get() = if (isPostcardOrder()) {
            postcards?.firstOrNull()?.template
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.template
        } else {
            null
        }


    /**
     * Images are split by isSticker, with stickers here and the rest under frontImagesForOrder.
     * Both lists leave out images marked deleted.
     */
    val stickersForOrder: MutableList<ImageEntity>
        get() = if (isPostcardOrder()) {
            postcards?.firstOrNull()?.images?.filter { it.isSticker && !it.isDeleted }
                ?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.images?.filter { it.isSticker && !it.isDeleted }
                ?.toMutableList() ?: mutableListOf()
        } else mutableListOf()

    val frontImagesForOrder: MutableList<ImageEntity>
        get() = if (isPostcardOrder()) {
            postcards?.firstOrNull()?.images?.filter { !it.isSticker && !it.isDeleted }
                ?.toMutableList() ?: mutableListOf()
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.images?.filter { !it.isSticker && !it.isDeleted }
                ?.toMutableList() ?: mutableListOf()
        } else mutableListOf()

    /**
     * Postcard captions come back as the card's own list, so changes reach the card; greeting-card
     * captions are copied first.
     */
    val captionsForOrder: MutableList<GreetingCardEntity.GCText>
        get() = (if (isPostcardOrder()) {
            postcards?.firstOrNull()?.captions
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.captions?.toMutableList()
        } else null) ?: mutableListOf()

    /**
     * Returns the uuid of the first card sent to that address, or null when no card matches.
     */
    fun getCardUuidForAddress(addressUuid: String): String? =
        if (isPostcardOrder()) {
            postcards?.firstOrNull { it.addressUuid == addressUuid }?.uuid
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull { it.addressUuid == addressUuid }?.uuid
        } else null

    fun isHandwritingOrder(): Boolean {
        val fullPath = if (isPostcardOrder()) {
            postcards?.firstOrNull()?.insideImagePayload?.fullImagePath
        } else if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull()?.insideImagePayload?.fullImagePath
        } else {
            null
        }

        // An order counts as handwriting only when the inside image path contains
        // "handwriting_scans"; a missing path gives false.
        return fullPath?.contains("handwriting_scans") == true
    }

    fun isPostcardOrder(): Boolean = type == "PC"

    fun isGreetingCardOrder(): Boolean = type == "GC"

    /**
     * Comparing with true turns a null isLandscape, from a missing card, into false.
     */
    fun isOrderLandscape(): Boolean = when {
        isPostcardOrder() -> postcards?.firstOrNull()?.isLandscape
        isGreetingCardOrder() -> greetingCards?.firstOrNull()?.isLandscape
        else -> false
    } == true

    /**
     * Reads greetingCards whatever the type; true if any card has a non-empty gcPackOptionUuid,
     * and false for a null or empty list.
     */
    fun isCardPackOrder(): Boolean = greetingCards?.any {  packOption ->
        !packOption.gcPackOptionUuid.isNullOrEmpty()
    } == true

    /**
     * Reads the first greeting card whatever the type, giving "" when there is none.
     */
    fun getMessageTemplateUuid(): String = greetingCards?.firstOrNull()?.messageTemplateUuid ?: ""

    /**
     * The cards of one order share their postage date, so this is the first card's; 0 when the
     * order has no card yet.
     */
    val postageForOrder: Long
        get() = postcards?.firstOrNull()?.postageDate ?: greetingCards?.firstOrNull()?.postageDate ?: 0

    /**
     * The options chosen on the order's first greeting card, each charged once; postcards have none.
     */
    val productOptionsForOrder: List<ProductOptionEntity>
        get() = greetingCards?.firstOrNull()?.let {
            // listOfNotNull drops options that are not set; a card with only insideColour and
            // envelopeOption gives two entries.
            listOfNotNull(it.insideColour, it.envelopeOption, it.gcPackOption, it.messageTemplate)
        } ?: emptyList()

    fun getStsOrderCount(): Int {
        return if (isGreetingCardOrder()) {
            // Returns the first positive quantity, so quantities [0, 3, 5] give 3; with none above
            // 0 the result is 0.
            greetingCards?.firstOrNull { it.quantity > 0 }?.quantity ?: 0
        } else {
            0
        }
    }

    fun getStsOrderCountNew(): Int {
        return if (isGreetingCardOrder()) {
            greetingCards?.firstOrNull { it.quantity > 0 }?.quantity ?: 0
        } else {
            // For any type other than "GC", this counts the card addresses whose isHomeAddress is
            // true, instead of returning 0 like getStsOrderCount.
            orderAddress.count { it.isHomeAddress() }
        }
    }

    /**
     * Only getting gifts for PC and GC types
     */
    fun getGifts(): List<UpSellEntity> {
        return when {
            // Gifts come only from the first card, and toList hands back a read-only List.
            isPostcardOrder() -> postcards?.firstOrNull()?.upSells?.toList() ?: emptyList()
            isGreetingCardOrder() -> (greetingCards?.firstOrNull()?.upSells ?: emptyList()).toList()
            else -> emptyList<UpSellEntity>()
        }
    }

    /**
     * True when the first card has at least one upsell.
     */
    fun hasGift(): Boolean {
        return getGifts().isNotEmpty()
    }

    /**
     * Rebuilds orderAddress on each call and returns null when no address has that uuid.
     */
    fun getOrderAddress(addressUuid: String) = orderAddress.firstOrNull { it.uuid == addressUuid }

    fun getOrderFrontRenderedImage(): ProductImagePayload? {
        return when {
            isPostcardOrder() -> postcards?.firstOrNull()?.frontImagePayload
            isGreetingCardOrder() -> greetingCards?.firstOrNull()?.frontImagePayload
            else -> null
        }
    }

    /**
     * Gson writes and reads these fields under the SerializedName keys, and some keys differ from
     * the property names. For example, sourceEventIds maps to "sourceEventId" and
     * illustrationsContentTags to "pickerIllContentTags". Renaming a property leaves the JSON as
     * it is, while changing a key changes it. orientationLocked defaults to false, while the other
     * fields default to null.
     */
    data class Payload(

        @SerializedName("selectedThemeId")
        val selectedThemeId: String? = null,

        @SerializedName("isRecommenderThemeId")
        val isRecommenderThemeId: Boolean? = null,

        @SerializedName("initiatingContentTags")
        val initiatingContentTags: List<String>? = null,

        @SerializedName("sourceEventId")
        val sourceEventIds: List<String>? = null,

        @SerializedName("isFromUserProfile")
        val isFromUserProfile: Boolean? = null,

        @SerializedName("isFromReminderBanner")
        val isFromReminderBanner: Boolean? = null,

        @SerializedName("pickerIllContentTags")
        val illustrationsContentTags: List<String>? = null,

        @SerializedName("pickerStickersContentTags")
        val stickersContentTags: List<String>? = null,

        @SerializedName("layoutsContentTags")
        val layoutsContentTags: List<String>? = null,

        @SerializedName("bordersContentTags")
        val bordersContentTags: List<String>? = null,

        @SerializedName("orientationLocked")
        val orientationLocked: Boolean? = false,
    )

}
