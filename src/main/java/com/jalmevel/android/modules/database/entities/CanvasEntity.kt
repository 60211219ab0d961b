/*
 * Defines the Room row for one canvas in the "canvases" table, keyed by a uuid the caller
 * supplies. It also adapts that row to BaseOrderEntity by passing three column values through as
 * read-only properties. Properties marked @Ignore are not columns, so a canvas loaded from the
 * database has them null until other code assigns them.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * As a data class, equals, hashCode, copy and toString cover only the constructor properties, so
 * giftBox and the ignored overrides below play no part in equality or copying.
 */
@Entity(tableName = CanvasEntityConstants.TABLE_NAME)
data class CanvasEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = CanvasEntityConstants.CANVAS_UUID) var uuid: String,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_SERIAL_UUID) var serialUuid: Long? = 0,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_SERVER_UUID) var serverUuid: String? = "",

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_ORDER_UUID) var orderUuid: String,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_PRODUCT_UUID) var productUuid: String,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_SHIPMENT_UUID) var shipmentUuid: String,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_TEMPLATE_UUID) var templateUuid: String,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_ADDRESS_UUID) var addressUuid: String? = "",

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_IS_LANDSCAPE) var isLandscape: Boolean,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_STATUS) var status: String? = "",

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_SIZE) var size: Int = 0,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_GIFT_BOX_VARIANT_UUID) var giftBoxVariantUuid: String? = "",

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_GIFT_BOX_MESSAGE) var giftBoxMessage: String? = "",

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_FRONT_IMAGE_PAYLOAD)
    var frontImagePayload: ProductImagePayload? = null,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_IS_HIDDEN) var isHidden: Boolean = false,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_POSTAGE_DATE) var postageDate: Long = 0,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_CREATED_AT) var createdAt: Long = 0,

    @ColumnInfo(name = CanvasEntityConstants.CANVAS_UPDATED_AT) var updatedAt: Long = 0

) : BaseOrderEntity() {
    // Not persisted; a canvas read from the database has no gift box until it is set here.
    @Ignore
    var giftBox: ProductOptionEntity? = null

    override val lastUpdated: Long get() = updatedAt

    // A null status becomes an empty string, so readers of legacyStatus never see null.
    override val legacyStatus: String get() = status ?: ""

    // A null serverUuid is likewise reported as an empty string.
    override val shipmentServerId: String get() = serverUuid ?: ""

    @Ignore
    override var shipmentHistory: List<ShipmentHistoryItem>? = null

    @Ignore
    override var attributes: BaseOrderEntity.Attributes? = null

    @Ignore
    override var deliveryEstimate: DeliveryEstimate? = null
}
