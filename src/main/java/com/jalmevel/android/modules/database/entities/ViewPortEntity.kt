/*
 * Room entity storing one viewport rectangle per uuid in the viewports table, with groupUuid
 * linking it to a group and isLandscape marking its orientation.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.TABLE_NAME
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_BOTTOM
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_GROUP_UUID
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_IS_LANDSCAPE
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_LEFT
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_RIGHT
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_TOP
import com.jalmevel.android.modules.database.entities.ViewPortEntityConstants.VIEWPORT_UUID

/**
 * Only uuid is the primary key, so several rows can share the same groupUuid and isLandscape
 * values.
 */
@Entity(tableName = TABLE_NAME)
data class ViewPortEntity(
    @PrimaryKey
    @ColumnInfo(name = VIEWPORT_UUID)
    val uuid: String,
    @ColumnInfo(name = VIEWPORT_GROUP_UUID)
    val groupUuid: String,
    @ColumnInfo(name = VIEWPORT_IS_LANDSCAPE)
    val isLandscape: Boolean,
    @ColumnInfo(name = VIEWPORT_LEFT)
    val left: Float = 0f,
    @ColumnInfo(name = VIEWPORT_TOP)
    val top: Float = 0f,
    @ColumnInfo(name = VIEWPORT_RIGHT)
    val right: Float = 0f,
    @ColumnInfo(name = VIEWPORT_BOTTOM)
    val bottom: Float = 0f
)
