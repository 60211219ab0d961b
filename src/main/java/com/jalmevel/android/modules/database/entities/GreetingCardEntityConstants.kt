/*
 * Names the greeting cards table and its columns as compile-time constants, so entity annotations
 * and SQL queries can refer to one spelling of each name.
 */
package com.jalmevel.android.modules.database.entities

/**
 * Keeping these as const val lets them be used in annotation arguments, which accept only
 * compile-time constants.
 */
object GreetingCardEntityConstants {
    const val TABLE_NAME = "greeting_cards"

    /**
     * Each value is a column name in one table, so no two constants here may share a value.
     */
    const val GREETING_CARD_UUID = "uuid"
    const val GREETING_CARD_SERIAL_UUID = "serial_uuid"
    const val GREETING_CARD_ORDER_UUID = "order_uuid"
    const val GREETING_CARD_SERVER_UUID = "server_uuid"
    const val GREETING_CARD_TEMPLATE_UUID = "template_uuid"
    const val GREETING_CARD_FRONT_IMAGE_PAYLOAD = "front_image_payload"
    const val GREETING_CARD_INSIDE_IMAGE_PAYLOAD = "inside_image_payload"
    const val GREETING_CARD_STICKERS_LAYER_PAYLOAD = "stickers_layer_payload"
    const val GREETING_CARD_ADDRESS_UUID = "address_uuid"
    const val GREETING_CARD_PRODUCT_UUID = "product_uuid"
    const val GREETING_CARD_PACK_OPTION = "gcpack_option"
    const val GREETING_CARD_ENVELOPE_OPTION = "envelope_option"
    const val GREETING_CARD_STATUS = "status"
    const val GREETING_CARD_MESSAGE_TEMPLATE_UUID = "message_template_uuid"
    const val GREETING_CARD_MESSAGE = "message"
    const val GREETING_CARD_INSIDE_COLOUR = "inside_colour"
    const val GREETING_CARD_QUANTITY = "quantity"
    const val GREETING_CARD_CAPTION = "caption"
    const val GREETING_CARD_HANDWRITING_STYLE = "handwriting_style"
    const val GREETING_CARD_TRACKING_NUMBER = "tracking_number"
    const val GREETING_CARD_IS_LANDSCAPE = "is_landscape"
    const val GREETING_CARD_IS_HIDDEN = "is_hidden"
    const val GREETING_CARD_ATTRIBUTES = "attributes"
    const val GREETING_CARD_CREATED_AT = "created_at"
    const val GREETING_CARD_UPDATED_AT = "updated_at"
    const val GREETING_CARD_DELIVERY_ESTIMATE = "delivery_estimate"
    const val GREETING_CARD_SHIPMENT_HISTORY = "shipment_history"
    /**
     * Any use of this constant raises a compiler warning through the annotation, but its column
     * name is still defined.
     */
    @Deprecated("dupe of serverUuid")
    const val GREETING_CARD_SHIPMENT_UUID = "shipment_uuid"
    const val GREETING_CARD_POSTAGE_DATE = "postage_date"
    const val GREETING_CARD_SENDER = "sender"
    /**
     * The stored column is named is_blank, shorter than the constant name suggests.
     */
    const val GREETING_CARD_IS_MESSAGE_BLANK = "is_blank"
    const val GREETING_CARD_UPSELLS = "upsells"
}
