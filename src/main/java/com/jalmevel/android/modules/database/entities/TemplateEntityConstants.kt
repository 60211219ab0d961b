/*
 * Holds the table name and the column names that the TemplateEntity annotations refer to. Each
 * value is the literal name used in the SQLite schema, so changing one changes the stored table
 * layout.
 */
package com.jalmevel.android.modules.database.entities

object TemplateEntityConstants {

    const val TABLE_NAME = "templates"

    const val TEMPLATE_UUID = "uuid"
    const val TEMPLATE_HANDLE = "handle"
    const val TEMPLATE_NAME = "name"

    const val TEMPLATE_GROUP_UUID = "group_uuid"

    /**
     * These four columns store caption uuids only. The matching caption objects live in
     * TemplateEntity's ignored fields.
     */
    const val TEMPLATE_MESSAGE_1 = "message1"
    const val TEMPLATE_MESSAGE_2 = "message2"
    const val TEMPLATE_MESSAGE_3 = "message3"
    const val TEMPLATE_CAPTIONS = "captions"

    const val TEMPLATE_VIEWPORT = "viewport"
    const val TEMPLATE_STAMP_UUID = "stamp_uuid"

    const val TEMPLATE_FULL_IMAGE_URL = "full_image_url"
    const val TEMPLATE_THUMBNAIL_IMAGE_URL = "thumbnail_image_url"
    const val TEMPLATE_IS_FULL_IMAGE_DOWNLOADED = "is_full_image_downloaded"
    const val TEMPLATE_IS_THUMBNAIL_IMAGE_DOWNLOADED = "is_thumbnail_image_downloaded"

    const val TEMPLATE_COMPONENT_UUIDS = "component_uuids"

    const val TEMPLATE_SORT_ORDER = "sort_order"

    const val TEMPLATE_IS_ACTIVE = "is_active"

    const val TEMPLATE_IS_BUNDLED = "is_bundled"
}
