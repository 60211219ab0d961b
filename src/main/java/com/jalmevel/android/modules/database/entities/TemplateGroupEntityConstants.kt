/*
 * Table and column names used by the TemplateGroupEntity annotations, kept in one place so queries
 * can reuse them.
 */
package com.jalmevel.android.modules.database.entities

object TemplateGroupEntityConstants {
    /**
     * Changing any of these strings alters the database schema, so existing installs would need a
     * Room migration.
     */
    const val TABLE_NAME = "template_groups"
    const val TEMPLATE_GROUP_UUID = "uuid"
    const val TEMPLATE_GROUP_S3_UUID = "s3_uuid"
    const val TEMPLATE_GROUP_HANDLE = "handle"
    const val TEMPLATE_GROUP_NAME = "name"
    const val TEMPLATE_GROUP_THUMBNAIL_URL = "thumbnail_url"
    const val TEMPLATE_GROUP_IS_THUMBNAIL_IMAGE_DOWNLOADED = "is_thumbnail_image_downloaded"
    const val TEMPLATE_GROUP_TEMPLATE_IDS = "template_ids"
    const val TEMPLATE_GROUP_IS_DEFAULT = "is_default"
    const val TEMPLATE_GROUP_SORT_ORDER = "sort_order"
    const val TEMPLATE_GROUP_ACTIVE = "active"
}
