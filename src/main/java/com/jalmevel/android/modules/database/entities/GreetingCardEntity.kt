/*
 * Defines the Room row for one greeting card in the greeting_cards table and plugs it into
 * BaseOrderEntity by overriding the shipment, estimate and attribute fields and exposing three
 * derived values. Option choices are stored as uuid strings, while matching ProductOptionEntity
 * objects live in non-persisted fields. Room can store the list and payload columns only through
 * type converters for those types.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "greeting_cards")
data class GreetingCardEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    var uuid: String,

    @ColumnInfo(name = "serial_uuid")
    var serialUuid: Long? = 0,

    @ColumnInfo(name = "server_uuid")
    var serverUuid: String? = "",

    @ColumnInfo(name = "order_uuid")
    var orderUuid: String,

    @ColumnInfo(name = "product_uuid")
    var productUuid: String,

    @Deprecated(message = "dupe of serverUuid")
    @ColumnInfo(name = "shipment_uuid")
    var shipmentUuid: String,

    @ColumnInfo(name = "tracking_number")
    var trackingNumber: String? = "",

    @ColumnInfo(name = "template_uuid")
    var templateUuid: String,

    @ColumnInfo(name = "address_uuid")
    var addressUuid: String? = "",

    @ColumnInfo(name = "message_template_uuid")
    var messageTemplateUuid: String? = "",

    @ColumnInfo(name = "is_landscape")
    var isLandscape: Boolean,

    @Deprecated(message = "Not deprecated but not accurate, Use getLastShipmentHistoryItem().status instead")
    @ColumnInfo(name = "status")
    var status: String? = "",

    @ColumnInfo(name = "sender")
    var sender: String? = "",

    @ColumnInfo(name = "inside_colour")
    var insideColourUuid: String? = "",

    @ColumnInfo(name = "envelope_option")
    var envelopeOptionUuid: String? = "",

    @ColumnInfo(name = "gcpack_option")
    var gcPackOptionUuid: String? = "",

    @ColumnInfo(name = "caption")
    var captions: List<GCText> = java.util.ArrayList(),

    @ColumnInfo(name = "message")
    var messages: List<GCText> = java.util.ArrayList(),

    @ColumnInfo(name = "handwriting_style")
    var handwritingStyle: String? = "",

    @ColumnInfo(name = "front_image_payload")
    var frontImagePayload: ProductImagePayload? = null,

    @ColumnInfo(name = "inside_image_payload")
    var insideImagePayload: ProductImagePayload? = null,

    @ColumnInfo(name = "stickers_layer_payload")
    var stickerLayerPayload: BaseOrderEntity.StickerLayerPayload? = null,

    @ColumnInfo(name = "upsells")
    var upSells: List<UpSellEntity>? = ArrayList(),

    @ColumnInfo(name = "is_hidden")
    var isHidden: Boolean = false,

    @ColumnInfo(name = "postage_date")
    var postageDate: Long = 0,

    @ColumnInfo(name = "quantity")
    var quantity: Int = 0,

    @ColumnInfo(name = "is_blank")
    var isBlank: Boolean = false,

    @ColumnInfo(name = "created_at")
    var createdAt: Long = 0,

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0,

    @ColumnInfo(name = "shipment_history")
    override var shipmentHistory: List<ShipmentHistoryItem>? = listOf(),

    @ColumnInfo(name = "delivery_estimate")
    override var deliveryEstimate: DeliveryEstimate? = null,

    @ColumnInfo(name = "attributes")
    override var attributes: BaseOrderEntity.Attributes? = null

): BaseOrderEntity() {

    // @Ignore keeps these four fields out of the table, so a freshly loaded row has them null
    // until other code fills them from the corresponding uuid columns.
    @Ignore
    var insideColour: ProductOptionEntity? = null
    @Ignore
    var envelopeOption: ProductOptionEntity? = null
    @Ignore
    var gcPackOption: ProductOptionEntity? = null
    @Ignore
    var messageTemplate: ProductOptionEntity? = null

    // Holds one caption or message line. The @SerializedName keys keep the Gson field names at
    // index, text and level even if the properties are renamed.
    data class GCText(
        @SerializedName("index") var index: Int = 0,
        @SerializedName("text") var text: String = "",
        @SerializedName("level") var level: Int = 0
    )

    // Comes straight from updatedAt, so a card with no recorded update reports 0.
    override val lastUpdated: Long get() = updatedAt

    // Maps a null status to an empty string so base-class callers always get a non-null value.
    override val legacyStatus: String get() = status ?: ""

    // Maps a null serverUuid to an empty string.
    override val shipmentServerId: String get() = serverUuid ?: ""
}
