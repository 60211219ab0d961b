/*
 * Room entity for the "postcards" table, holding one postcard order's ids, orientation, text,
 * image and sticker payloads, upsells, map and stamp settings, timestamps and shipment tracking
 * data. It extends BaseOrderEntity and feeds that base its timestamp, status and server id through
 * read-only overrides over its own columns. MapPayload and StampPayload are nested value types
 * whose Gson keys are given in snake_case.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "postcards")
data class PostcardEntity(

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

        @ColumnInfo(name = "shipment_uuid")
        @Deprecated("dupe of serverUuid")
        var shipmentUuid: String,

        @ColumnInfo(name = "tracking_number")
        var trackingNumber: String? = "",

        @ColumnInfo(name = "template_uuid")
        var templateUuid: String,

        @ColumnInfo(name = "address_uuid")
        var addressUuid: String? = "",

        @ColumnInfo(name = "is_landscape")
        var isLandscape: Boolean,

        @ColumnInfo(name = "status")
        @Deprecated("Not deprecated but not accurate, Use getLastShipmentHistoryItem().status instead")
        var status: String? = "",

        @ColumnInfo(name = "caption")
        var caption: String? = "",

        @ColumnInfo(name = "captions")
        var captions: MutableList<GreetingCardEntity.GCText>? = mutableListOf(),

        @ColumnInfo(name = "message")
        var message: String? = "",

        @ColumnInfo(name = "handwriting_style")
        var handwritingStyle: String? = "",

        @ColumnInfo(name = "front_image_payload")
        var frontImagePayload: ProductImagePayload? = null,

        @ColumnInfo(name = "inside_image_payload")
        var insideImagePayload: ProductImagePayload? = null,

        @ColumnInfo(name = "stamp_image_payload")
        var stampImagePayload: ProductImagePayload? = null,

        @ColumnInfo(name = "stickers_layer_payload")
        var stickerLayerPayload: BaseOrderEntity.StickerLayerPayload? = null,

        @ColumnInfo(name = "upsells")
        var upSells: MutableList<UpSellEntity>? = mutableListOf(),

        @ColumnInfo(name = "map_payload")
        var mapPayload: MapPayload? = MapPayload(),

        @ColumnInfo(name = "stamp_payload")
        var stampPayload: StampPayload? = StampPayload(),

        @ColumnInfo(name = "editor_payload")
        var editorPayload: EditorPayload? = EditorPayload.getDefaultValues(),

        @ColumnInfo(name = "is_hidden")
        var isHidden: Boolean = false,

        @ColumnInfo(name = "postage_date")
        var postageDate: Long = 0,

        @ColumnInfo(name = "created_at")
        var createdAt: Long = 0,

        @ColumnInfo(name = "updated_at")
        var updatedAt: Long = 0,

        @ColumnInfo(name = "shipment_history")
        override var shipmentHistory: List<ShipmentHistoryItem>? = emptyList(),

        @ColumnInfo(name = "delivery_estimate")
        override var deliveryEstimate: DeliveryEstimate? = null,

        @ColumnInfo(name = "attributes")
        override var attributes: BaseOrderEntity.Attributes? = null
) : BaseOrderEntity() {

        // Mirrors updatedAt, so this stays 0 until the caller sets a timestamp.
        override val lastUpdated: Long get() = updatedAt

        // Turns a null status into an empty string, so callers of legacyStatus never receive null.
        override val legacyStatus: String get() = status ?: ""

        // Taken from serverUuid rather than shipmentUuid; a null serverUuid gives an empty string.
        override val shipmentServerId: String get() = serverUuid ?: ""

        // By default the map is hidden (showMap false), with empty URL, path and text, and
        // coordinates and datetime at 0. A newly created postcard carries this default instance
        // rather than null.
        data class MapPayload(
                @SerializedName("map_url")
                var mapUrl: String? = "",

                @SerializedName("map_path")
                var mapPath: String? = "",

                @SerializedName("map_text")
                var mapText: String? = "",

                @SerializedName("map_latitude")
                var mapLatitude: Float? = 0F,

                @SerializedName("map_longitude")
                var mapLongitude: Float? = 0F,

                @SerializedName("map_datetime")
                var mapDatetime: Long? = 0L,

                @SerializedName("show_map")
                var showMap: Boolean = false
        )

        // Both fields default to empty strings, and their JSON keys are "stamp_image" and
        // "rendered_stamp_name".
        data class StampPayload(
                @SerializedName("stamp_image")
                var stampImage: String? = "",

                @SerializedName("rendered_stamp_name")
                var renderedStampName: String? = ""
        )
}
