/*
 * Maps one row of the photo frames table to a Room entity, taking every column name from
 * PhotoFrameEntityConstants so the annotations and any handwritten queries share one spelling. The
 * class plugs into BaseOrderEntity by deriving lastUpdated, legacyStatus and shipmentServerId from
 * its stored columns. Shipment history, attributes and delivery estimate are held in memory only,
 * so a freshly loaded row has them as null until code sets them.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_ADDRESS_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_COLOUR
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_CREATED_AT
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_FRONT_IMAGE_PAYLOAD
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_INLAY_STYLE
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_IS_HIDDEN
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_IS_LANDSCAPE
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_MESSAGE
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_MOUNT
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_ORDER_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_POSTAGE_DATE
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_PRODUCT_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_SERIAL_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_SERVER_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_SHIPMENT_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_STATUS
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_TEMPLATE_UUID
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_UPDATED_AT
import com.jalmevel.android.modules.database.entities.PhotoFrameEntityConstants.PHOTO_FRAME_UUID

@Entity(tableName = PhotoFrameEntityConstants.TABLE_NAME)
data class PhotoFrameEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = PHOTO_FRAME_UUID)
    var uuid: String,
    @ColumnInfo(name = PHOTO_FRAME_SERIAL_UUID)
    var serialUuid: Long? = 0,
    @ColumnInfo(name = PHOTO_FRAME_SERVER_UUID)
    var serverUuid: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_ORDER_UUID)
    var orderUuid: String,
    @ColumnInfo(name = PHOTO_FRAME_PRODUCT_UUID)
    var productUuid: String,
    @ColumnInfo(name = PHOTO_FRAME_SHIPMENT_UUID)
    var shipmentUuid: String,
    @ColumnInfo(name = PHOTO_FRAME_TEMPLATE_UUID)
    var templateUuid: String,
    @ColumnInfo(name = PHOTO_FRAME_ADDRESS_UUID)
    var addressUuid: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_IS_LANDSCAPE)
    var isLandscape: Boolean,
    @ColumnInfo(name = PHOTO_FRAME_STATUS)
    var status: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_MESSAGE)
    var message: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_MOUNT)
    var mount: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_COLOUR)
    var colour: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_INLAY_STYLE)
    var inlayStyle: String? = "",
    @ColumnInfo(name = PHOTO_FRAME_FRONT_IMAGE_PAYLOAD)
    var frontImagePayload: ProductImagePayload? = null,
    @ColumnInfo(name = PHOTO_FRAME_IS_HIDDEN)
    var isHidden: Boolean = false,
    @ColumnInfo(name = PHOTO_FRAME_POSTAGE_DATE)
    var postageDate: Long = 0L,
    @ColumnInfo(name = PHOTO_FRAME_CREATED_AT)
    var createdAt: Long = 0L,
    @ColumnInfo(name = PHOTO_FRAME_UPDATED_AT)
    var updatedAt: Long = 0L
): BaseOrderEntity() {
    // Reads updatedAt directly, so a row whose updatedAt was never set reports 0.
    override val lastUpdated: Long get() = updatedAt

    // Turns a null status into an empty string, so callers always get a non-null value; a status
    // of null yields "".
    override val legacyStatus: String get() = status ?: ""

    // Comes from serverUuid, not shipmentUuid, and a null serverUuid becomes an empty string.
    override val shipmentServerId: String get() = serverUuid ?: ""

    // @Ignore keeps this property and the two below out of the table, so whatever is assigned here
    // is lost when the row is saved and queried again.
    @Ignore
    override var shipmentHistory: List<ShipmentHistoryItem>? = null

    @Ignore
    override var attributes: BaseOrderEntity.Attributes? = null

    @Ignore
    override var deliveryEstimate: DeliveryEstimate? = null
}
