/*
 * Names the postcards table and its columns as compile-time constants, so every reference to a
 * postcard column spells it the same way. The object holds only strings and has no schema
 * statement of its own.
 */
package com.jalmevel.android.modules.database.entities

object PostcardEntityConstants {

    /*
        Postcards
     */
    const val TABLE_NAME = "postcards"

    const val POSTCARD_UUID = "uuid"
    const val POSTCARD_SERVER_UUID = "server_uuid"
    const val POSTCARD_PRODUCT_UUID = "product_uuid"
    const val POSTCARD_TEMPLATE_UUID = "template_uuid"
    const val POSTCARD_ORDER_UUID = "order_uuid"
    const val POSTCARD_SERIAL_UUID = "serial_uuid"
    const val POSTCARD_MAP_PAYLOAD = "map_payload"
    const val POSTCARD_STICKERS_LAYER_PAYLOAD = "stickers_layer_payload"
    const val POSTCARD_FRONT_IMAGE_PAYLOAD = "front_image_payload"
    const val POSTCARD_STAMP_IMAGE_PAYLOAD = "stamp_image_payload"
    const val POSTCARD_EDITOR_PAYLOAD = "editor_payload"
    const val POSTCARD_INSIDE_IMAGE_PAYLOAD = "inside_image_payload"
    const val POSTCARD_STAMP_PAYLOAD = "stamp_payload"
    const val POSTCARD_STATUS = "status"
    /**
     * This is distinct from caption on the next line. The two names differ by one letter and refer
     * to separate columns.
     */
    const val POSTCARD_CAPTIONS = "captions"
    const val POSTCARD_CAPTION = "caption"
    const val POSTCARD_POSTAGE_DATE = "postage_date"
    const val POSTCARD_DELIVERY_ESTIMATE = "delivery_estimate"
    const val POSTCARD_TRACKING_NUMBER = "tracking_number"
    const val POSTCARD_SHIPMENT_HISTORY = "shipment_history"
    /**
     * The deprecation applies only at the Kotlin level, so uses still compile, with a warning. The
     * column name itself is unchanged.
     */
    @Deprecated("dupe of serverUuid")
    const val POSTCARD_SHIPMENT_UUID = "shipment_uuid"
    const val POSTCARD_IS_HIDDEN = "is_hidden"
    /**
     * These names, like uuid above, are also used by payment_methods. Each is unique only within
     * its own table, so SQL that joins the two tables has to qualify them.
     */
    const val POSTCARD_CREATED_AT = "created_at"
    const val POSTCARD_UPDATED_AT = "updated_at"
    const val POSTCARD_MESSAGE = "message"
    const val POSTCARD_HANDWRITING_STYLE = "handwriting_style"
    const val POSTCARD_ATTRIBUTES = "attributes"
    const val POSTCARD_UPSELLS = "upsells"
    const val POSTCARD_IS_LANDSCAPE = "is_landscape"
    const val POSTCARD_ADDRESS_UUID = "address_uuid"
}
