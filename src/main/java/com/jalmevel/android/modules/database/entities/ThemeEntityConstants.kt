/*
 * Names the Room table and the columns that ThemeEntity maps its fields onto.
 */
package com.jalmevel.android.modules.database.entities

/**
 * The values are const because Room annotations accept only compile-time constants. Changing one
 * renames a table or column in the stored schema.
 */
object ThemeEntityConstants {
    const val TABLE_NAME = "themes"
    const val THEME_UUID = "uuid"
    const val THEME_COLLECTION_HANDLE = "collection_handle"
    const val THEME_PRODUCT_HANDLE = "product_handle"
    const val THEME_TEMPLATE_HANDLE = "template_handle"
    const val THEME_THUMBNAIL = "thumbnail"
    const val THEME_ILLUSTRATIONS = "illustrations"
    const val THEME_ILLUSTRATION_GROUPS = "illustration_groups"
    const val THEME_TEMPLATE_GROUPS = "template_groups"
    const val THEME_IS_LANDSCAPE = "is_landscape"
    const val THEME_IS_ORIENTATION_LOCKED = "is_orientation_locked"
    const val THEME_IS_PHOTO_LOCKED = "is_photo_locked"
    const val THEME_IS_PREMIUM = "is_premium"
    const val THEME_PRE_DOWNLOAD_ASSETS = "pre_download_assets"
}
