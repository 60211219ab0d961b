/*
 * Table and column names that PanelEntity's ColumnInfo annotations refer to, so other SQL can name
 * the same columns through these constants.
 */
package com.jalmevel.android.modules.database.entities

object PanelEntityConstants {
    const val TABLE_NAME = "panels"
    const val PANEL_UUID = "uuid"
    const val PANEL_HANDLE = "handle"
    const val PANEL_TYPE = "type"
    const val PANEL_TEXTS = "texts"
    const val PANEL_IMAGE_URL = "image_url"
    const val PANEL_VIDEO_URL = "video_url"
    const val PANEL_DEEP_LINK = "deep_link"
    const val PANEL_REQUIRED_PROMO = "required_promo"
    /**
     * The whole nested panel list sits in this single column.
     */
    const val PANEL_NESTED_PANELS = "nested_panels"
    const val PANEL_CTA_TEXT = "cta_text"
    const val PANEL_CTA_ACTION_TYPE = "cta_action_type"
    const val PANEL_CTA_ACTION_META = "cta_action_meta"
}
