package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for one artwork, keyed by a `uuid` the caller supplies because `autoGenerate` is off.
 * `handle`, `imageUrl` and `thumbnailUrl` are nullable but default to empty strings, and `type`
 * defaults to 1.
 */
@Entity(tableName = ArtWorkEntityConstants.TABLE_NAME)
data class ArtWorkEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = ArtWorkEntityConstants.ARTWORK_UUID)
        val uuid: String,

        @ColumnInfo(name = ArtWorkEntityConstants.ARTWORK_HANDLE)
        val handle: String? = "",

        @ColumnInfo(name = ArtWorkEntityConstants.ARTWORK_TYPE)
        val type: Int = 1,

        @ColumnInfo(name = ArtWorkEntityConstants.ARTWORK_IMAGE_URL)
        val imageUrl: String? = "",

        @ColumnInfo(name = ArtWorkEntityConstants.ARTWORK_THUMBNAIL_URL)
        val thumbnailUrl: String? = ""

)
