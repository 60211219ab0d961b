/*
 * Room row for one font, keyed by its name. It stores the font's url and whether the font has been
 * downloaded, using column names from FontEntityConstants.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = FontEntityConstants.TABLE_NAME)
data class FontEntity (
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = FontEntityConstants.FONT_NAME)
        val name: String,
        @ColumnInfo(name = FontEntityConstants.FONT_URL)
        val url: String,
        @ColumnInfo(name = FontEntityConstants.FONT_IS_DOWNLOADED)
        val isDownloaded: Boolean)
