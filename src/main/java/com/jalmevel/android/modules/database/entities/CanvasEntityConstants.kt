/*
 * Holds the table name and column names that CanvasEntity's Room annotations refer to, keeping
 * each name in one place. Changing any value renames that table or column in the schema, which an
 * existing database would need a migration to match.
 */
package com.jalmevel.android.modules.database.entities

/**
 * Being internal, these names are visible only within this module.
 */
internal object CanvasEntityConstants {
    const val TABLE_NAME = "canvases"
    const val CANVAS_UUID = "uuid"
    const val CANVAS_SERIAL_UUID = "serial_uuid"
    const val CANVAS_SERVER_UUID = "server_uuid"
    const val CANVAS_ORDER_UUID = "order_uuid"
    const val CANVAS_PRODUCT_UUID = "product_uuid"
    const val CANVAS_SHIPMENT_UUID = "shipment_uuid"
    const val CANVAS_TEMPLATE_UUID = "template_uuid"
    const val CANVAS_ADDRESS_UUID = "address_uuid"
    const val CANVAS_IS_LANDSCAPE = "is_landscape"
    const val CANVAS_STATUS = "status"
    const val CANVAS_SIZE = "size"
    const val CANVAS_GIFT_BOX_VARIANT_UUID = "gift_box_variant_uuid"
    const val CANVAS_GIFT_BOX_MESSAGE = "gift_box_message"
    const val CANVAS_FRONT_IMAGE_PAYLOAD = "front_image_payload"
    const val CANVAS_IS_HIDDEN = "is_hidden"
    const val CANVAS_POSTAGE_DATE = "postage_date"
    const val CANVAS_CREATED_AT = "created_at"
    const val CANVAS_UPDATED_AT = "updated_at"
}
