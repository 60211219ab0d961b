/*
 * Room entity for one row of the panels table, with column names taken from PanelEntityConstants.
 * Every field except uuid, handle and type has a default, so a panel can be built from those three
 * alone. Nested panels are PanelEntity values themselves, so one row can hold a tree of panels.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PanelEntityConstants.TABLE_NAME)
data class PanelEntity constructor(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = PanelEntityConstants.PANEL_UUID)
    val uuid: String,

    @ColumnInfo(name = PanelEntityConstants.PANEL_HANDLE)
    val handle: String,

    @ColumnInfo(name = PanelEntityConstants.PANEL_TYPE)
    val type: Int,

    @ColumnInfo(name = PanelEntityConstants.PANEL_TEXTS)
    val texts: List<String> = emptyList(),

    @ColumnInfo(name = PanelEntityConstants.PANEL_IMAGE_URL)
    val imageUrl: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_VIDEO_URL)
    val videoUrl: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_DEEP_LINK)
    val deepLink: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_REQUIRED_PROMO)
    val requiredPromo: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_NESTED_PANELS)
    val nestedPanels: List<PanelEntity>? = arrayListOf(),

    @ColumnInfo(name = PanelEntityConstants.PANEL_CTA_TEXT)
    val ctaText: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_CTA_ACTION_TYPE)
    val ctaActionType: String = "",

    @ColumnInfo(name = PanelEntityConstants.PANEL_CTA_ACTION_META)
    val ctaActionMeta: String = "",
)
