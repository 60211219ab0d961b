/*
 * Holds the table and column names for PhotoFrameEntity as compile-time constants, which Room
 * annotations require. Changing a value here renames a stored table or column, so existing
 * databases would need a Room migration.
 */
package com.jalmevel.android.modules.database.entities

object PhotoFrameEntityConstants {
    const val TABLE_NAME = "photo_frames"
    const val PHOTO_FRAME_UUID = "uuid"
    const val PHOTO_FRAME_SERIAL_UUID = "serial_uuid"
    const val PHOTO_FRAME_SERVER_UUID = "server_uuid"
    const val PHOTO_FRAME_ORDER_UUID = "order_uuid"
    const val PHOTO_FRAME_PRODUCT_UUID = "product_uuid"
    const val PHOTO_FRAME_SHIPMENT_UUID = "shipment_uuid"
    const val PHOTO_FRAME_TEMPLATE_UUID = "template_uuid"
    const val PHOTO_FRAME_ADDRESS_UUID = "address_uuid"
    const val PHOTO_FRAME_IS_LANDSCAPE = "is_landscape"
    const val PHOTO_FRAME_STATUS = "status"
    const val PHOTO_FRAME_MESSAGE = "message"
    /**
     * These three column names carry a frame_ prefix that the matching entity properties lack, and
     * the colour column is spelled color.
     */
    const val PHOTO_FRAME_MOUNT = "frame_mount"
    const val PHOTO_FRAME_COLOUR = "frame_color"
    const val PHOTO_FRAME_INLAY_STYLE = "frame_inlay_style"
    const val PHOTO_FRAME_FRONT_IMAGE_PAYLOAD = "front_image_payload"
    const val PHOTO_FRAME_IS_HIDDEN = "is_hidden"
    const val PHOTO_FRAME_POSTAGE_DATE = "postage_date"
    const val PHOTO_FRAME_CREATED_AT = "created_at"
    const val PHOTO_FRAME_UPDATED_AT = "updated_at"
}
