/*
 * Column names and the matching CREATE TABLE statement for the templates_v2 table used by
 * TemplateV2Entity.
 */
package com.jalmevel.android.modules.database.entities

object TemplateV2EntityConstants {
    const val TABLE_NAME = "templates_v2"
    const val TEMPLATE_UUID = "uuid"
    const val TEMPLATE_HANDLE = "handle"
    const val TEMPLATE_CAPTION_VIEWPORTS = "caption_viewports"
    const val TEMPLATE_VIEWPORTS = "viewports"
    const val TEMPLATE_IMAGE_URLS = "image_url"
    const val TEMPLATE_BLEEDS = "thumbnail_image_url"
    const val TEMPLATE_IS_BUNDLED = "is_bundled"
    /**
     * The column types and NOT NULL flags mirror the entity: only handle and caption viewports are
     * nullable, the JSON-backed fields are TEXT and isBundled is INTEGER, so a change to the
     * entity needs a matching change here.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (" +
            "`$TEMPLATE_UUID` TEXT NOT NULL," +
            "`$TEMPLATE_HANDLE` TEXT," +
            "`$TEMPLATE_CAPTION_VIEWPORTS` TEXT," +
            "`$TEMPLATE_VIEWPORTS` TEXT NOT NULL," +
            "`$TEMPLATE_IMAGE_URLS` TEXT NOT NULL," +
            "`$TEMPLATE_BLEEDS` TEXT NOT NULL," +
            "`$TEMPLATE_IS_BUNDLED` INTEGER NOT NULL," +
            " PRIMARY KEY(`$TEMPLATE_UUID`)" +
            ")"
}
