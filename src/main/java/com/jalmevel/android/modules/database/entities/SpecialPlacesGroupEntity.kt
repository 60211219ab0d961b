/*
 * Room row for a group of special places, keeping member uuids in one column.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "special_places_groups")
data class SpecialPlacesGroupEntity(
        @PrimaryKey
        @ColumnInfo(name = "uuid")
        val uuid: String,
        @ColumnInfo(name = "handle")
        val handle: String,
        @ColumnInfo(name = "special_place_uuids")
        val specialPlacesUuids: List<String>? = emptyList(),
        @ColumnInfo(name = "name")
        val name: String
) {
    /**
     * Ignored by Room, so it is never stored or loaded; it starts as an empty list.
     */
    @Ignore
    var specialPlaces: List<SpecialPlaceEntity>? = arrayListOf()
}
