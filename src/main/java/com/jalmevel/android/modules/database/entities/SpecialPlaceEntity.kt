/*
 * Defines the Room row for a special place, keyed by uuid, with table and column names taken from
 * SpecialPlaceEntityConstants so they stay in step with that file's CREATE statement.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntityConstants.SPECIAL_PLACE_HANDLE
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntityConstants.SPECIAL_PLACE_NAME
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntityConstants.SPECIAL_PLACE_PAYLOAD
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntityConstants.SPECIAL_PLACE_UUID
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntityConstants.TABLE_NAME

@Entity(tableName = TABLE_NAME)
data class SpecialPlaceEntity(
        @PrimaryKey
        @ColumnInfo(name = SPECIAL_PLACE_UUID)
        val uuid: String,
        @ColumnInfo(name = SPECIAL_PLACE_HANDLE)
        val handle: String,
        @ColumnInfo(name = SPECIAL_PLACE_PAYLOAD)
        val payload: Payload? = null,
        @ColumnInfo(name = SPECIAL_PLACE_NAME)
        val name: String
) {
    /**
     * Stored in the single payload column, so Room needs a type converter for it; imageUrl
     * defaults to an empty string, not null.
     */
    data class Payload(
            @SerializedName("imageUrl")
            val imageUrl: String? = ""
    )
}
