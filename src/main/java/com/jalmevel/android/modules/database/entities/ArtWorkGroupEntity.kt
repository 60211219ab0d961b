package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Room row for a group of artworks, keyed by a caller-supplied `uuid`. Member artworks are kept
 * only as a list of id strings in `artworkIds`, while the matching entity objects live in a
 * separate in-memory list.
 */
@Entity(tableName = ArtWorkGroupEntityConstants.TABLE_NAME)
data class ArtWorkGroupEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_UUID)
        val uuid: String,

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_HANDLE)
        val handle: String? = "",

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_NAME)
        val name: String? = "",

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_TYPE)
        val type: Int = 1,

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_ARTWORKS_IDS)
        val artworkIds: List<String> = emptyList(),

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_THUMBNAIL_URL)
        val thumbnailUrl: String = "",

        @ColumnInfo(name = ArtWorkGroupEntityConstants.ARTWORK_GROUP_MEMBERSHIP_ID)
        val membershipId: String? = ""
        )
{
      @Ignore
        var artWorks : MutableList<ArtWorkEntity> = mutableListOf()
}
