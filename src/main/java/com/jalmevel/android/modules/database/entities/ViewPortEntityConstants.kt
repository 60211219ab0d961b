/*
 * Table and column names for viewports, used by ViewPortEntity's annotations so the class and the
 * stored schema share the same strings.
 */
package com.jalmevel.android.modules.database.entities

object ViewPortEntityConstants {
    const val TABLE_NAME = "viewports"

    const val VIEWPORT_UUID = "uuid"
    const val VIEWPORT_GROUP_UUID = "group_uuid"
    const val VIEWPORT_IS_LANDSCAPE = "is_landscape"
    const val VIEWPORT_LEFT = "left"
    const val VIEWPORT_TOP = "top"
    const val VIEWPORT_RIGHT = "right"
    const val VIEWPORT_BOTTOM = "bottom"
}
