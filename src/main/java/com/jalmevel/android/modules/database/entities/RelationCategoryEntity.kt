/*
 * Room entity for a relation_categories row, keyed by uuid, that carries a handle, the uuids of
 * its relations, a Gson-named Payload and a weight, plus an in-memory list of resolved relations.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "relation_categories")
data class RelationCategoryEntity(
            @field:ColumnInfo(name = "uuid") @field:PrimaryKey(autoGenerate = false) val uuid: String,
            @field:ColumnInfo(name = "handle") val handle: String,
            @field:ColumnInfo(name = "relation_uuids") val relationUuids: List<String>? = emptyList(),
            @field:ColumnInfo(name = "payload") val payload: Payload? = null,
            @field:ColumnInfo(name = "weight") val weight: Int = 0) {
    @Ignore
    var relationships: List<RelationEntity>? = ArrayList()

    /**
     * Payload has its own weight, separate from the weight column; every field is nullable with a
     * default, so absent JSON keys fall back to empty strings or 0.
     */
    data class Payload(
                @SerializedName("title") val title: String? = "", 
                @SerializedName("titleColor") val titleColor: String? = "", 
                @SerializedName("bgColor") val bgColor: String? = "",
                @SerializedName("weight") val weight: Int? = 0)
}
