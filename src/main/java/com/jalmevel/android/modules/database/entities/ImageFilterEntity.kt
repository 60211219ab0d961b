/*
 * Defines the Room row for one image filter, keyed by uuid, with a handle, a name, a sort position
 * and a thumbnail URL. Each column name comes from ImageFilterEntityConstants, so the entity and
 * the CREATE_TABLE text use the same names.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.ImageFilterEntityConstants.IMAGE_FILTER_HANDLE
import com.jalmevel.android.modules.database.entities.ImageFilterEntityConstants.IMAGE_FILTER_NAME
import com.jalmevel.android.modules.database.entities.ImageFilterEntityConstants.IMAGE_FILTER_ORDER
import com.jalmevel.android.modules.database.entities.ImageFilterEntityConstants.IMAGE_FILTER_THUMB_URL
import com.jalmevel.android.modules.database.entities.ImageFilterEntityConstants.IMAGE_FILTER_UUID

/**
 * Every field is a non-null String or Int, matching the NOT NULL columns in CREATE_TABLE.
 */
@Entity(tableName = ImageFilterEntityConstants.TABLE_NAME)
data class ImageFilterEntity(@PrimaryKey
        @ColumnInfo(name = IMAGE_FILTER_UUID)
        val uuid: String,
        @ColumnInfo(name = IMAGE_FILTER_HANDLE)
        val handle: String,
        @ColumnInfo(name = IMAGE_FILTER_NAME)
        val name: String,
        @ColumnInfo(name = IMAGE_FILTER_ORDER)
        val order: Int,
        @ColumnInfo(name = IMAGE_FILTER_THUMB_URL)
        val thumbUrl: String)
