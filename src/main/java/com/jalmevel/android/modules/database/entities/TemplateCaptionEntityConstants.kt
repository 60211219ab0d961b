/*
 * Names the captions table and its columns. These must match the literal names in
 * TemplateCaptionEntity's annotations.
 */
package com.jalmevel.android.modules.database.entities

object TemplateCaptionEntityConstants {

    const val TABLE_NAME = "captions"

    const val CAPTION_UUID = "uuid"
    /**
     * "index" is an SQL keyword, so raw queries must quote it.
     */
    const val CAPTION_INDEX = "index"
    const val CAPTION_TEXT = "text"
    const val CAPTION_FONT_ID = "font_id"
    const val CAPTION_TEXT_SIZE = "text_size"
    const val CAPTION_TEXT_COLOR = "text_color"
    const val CAPTION_IMAGE_VIEWPORT = "image_viewport"
    const val CAPTION_TEXT_VIEWPORT = "text_viewport"
    const val CAPTION_IS_IMAGE_REQUIRED = "is_image_required"
}
