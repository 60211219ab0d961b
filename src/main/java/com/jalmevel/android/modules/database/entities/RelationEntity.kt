/*
 * Room entity for a relations row, keyed by uuid, holding a handle, a weight and a Gson-named
 * Payload for display data, plus a flag that lives only in memory.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "relations")
data class RelationEntity(
            @field:ColumnInfo(name = "uuid") @field:PrimaryKey(autoGenerate = false) val uuid: String,
            @field:ColumnInfo(name = "handle") val handle: String,
            @field:ColumnInfo(name = "payload") val payload: Payload? = null,
            @field:ColumnInfo(name = "weight") val weight: Int = 0) {
    /**
     * isFamily is not stored and is not part of equals or copy, so each loaded or copied instance
     * starts at false until set.
     */
    @Ignore
    var isFamily: Boolean = false

    /**
     * Unlike the other payload fields, isCustom is non-null and defaults to false.
     */
    data class Payload(

                @SerializedName("title") val title: String? = "", 
                @SerializedName("icon") val icon: String? = "", 
                @SerializedName("bgColor") val bgColor: String? = "", 
                @SerializedName("weight") val weight: Int? = 0, 
                @SerializedName("isCustom") val isCustom: Boolean = false)
}
