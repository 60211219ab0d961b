/*
 * Table and column names for the handwriting styles table, kept as compile-time constants so the
 * entity's Room annotations can reference them.
 */
package com.jalmevel.android.modules.database.entities

object HandwritingStyleEntityConstants {
    const val TABLE_NAME = "handwriting_styles"
    const val HANDWRITING_STYLE_UUID = "uuid"
    const val HANDWRITING_STYLE_STYLE_ID = "style_id"
    const val HANDWRITING_STYLE_NAME = "name"
    const val HANDWRITING_STYLE_FONT_FILE = "font_file"
    const val HANDWRITING_STYLE_THUMBNAIL_NAME = "thumbnail_name"
    const val HANDWRITING_STYLE_EDITOR_THUMBNAIL_NAME = "editor_thumbnail_name"
    const val HANDWRITING_STYLE_SORT_ORDER = "sort_order"
}
