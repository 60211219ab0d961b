/*
 * Table and column names for the images table as compile-time constants, covering placement, size,
 * viewport, filter, sticker and selection columns.
 */
package com.jalmevel.android.modules.database.entities

object ImageEntityConstants {
    const val TABLE_NAME = "images"
    /**
     * The key column is named uuid, the same bare name the greeting card and handwriting style
     * tables use.
     */
    const val IMAGE_UUID = "uuid"
    const val IMAGE_URI = "uri"
    const val IMAGE_MATRIX = "matrix"
    /**
     * The column name order_uuid is also used by the greeting cards table for its order column.
     */
    const val IMAGE_ORDER_UUID = "order_uuid"
    const val IMAGE_POSITION = "position"
    const val IMAGE_WIDTH = "width"
    const val IMAGE_HEIGHT = "height"
    const val IMAGE_IS_DELETED = "is_deleted"
    const val IMAGE_VIEWPORT_WIDTH = "viewport_width"
    const val IMAGE_VIEWPORT_HEIGHT = "viewport_height"
    const val IMAGE_ILLUSTRATION_UUID = "illustration_uuid"
    const val IMAGE_FILTER = "filter"
    const val IMAGE_IS_STICKER = "is_sticker"
    const val IMAGE_IS_CUSTOM_STICKER = "is_custom_sticker"
    const val IMAGE_STICKER_SCALE = "sticker_scale"
    const val IMAGE_STICKER_X = "sticker_x"
    const val IMAGE_STICKER_Y = "sticker_y"
    const val IMAGE_IS_PAID = "is_paid"
    const val IMAGE_TEXT_STICKER_DATA = "text_sticker_data"
    const val IMAGE_IS_SELECTED = "is_selected"
}
