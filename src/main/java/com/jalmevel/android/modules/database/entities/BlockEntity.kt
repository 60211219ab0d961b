/*
 * Maps each row of the blocks table to an object through Room, taking every column name from
 * BlockEntityConstants; the nested Payload holds optional display settings kept in the nullable
 * payload TEXT column.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = BlockEntityConstants.TABLE_NAME)
data class BlockEntity(
        @PrimaryKey(false)
        @ColumnInfo(name = BlockEntityConstants.BLOCK_UUID)
        val uuid: String,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_HANDLE) val handle: String,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_NAME) val name: String,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_TYPE) val type: String,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_ITEMS) val itemsIds: List<String> = emptyList(),
        @ColumnInfo(name = BlockEntityConstants.BLOCK_PAYLOAD) val payload: Payload?,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_ACTIVE) val active: Boolean,
        @ColumnInfo(name = BlockEntityConstants.BLOCK_POSITION) val position: Int = 0,
        @ColumnInfo(name = BlockEntityConstants.CREATED_AT) val createdAt: Long = 0
) {
    /**
     * Every field has a default, so Kotlin gives Payload a no-argument constructor and Gson keeps
     * these defaults for keys absent from the parsed JSON.
     */
    data class Payload(
            @SerializedName("searchTagId") val searchTagId: String? = null,
            @SerializedName("showAllIfEmpty") val showAllIfEmpty: Boolean = false,
            @SerializedName("isShowAllControlHidden") val isShowAllControlHidden: Boolean = false,
            @SerializedName("titleKey") val titleKey: String? = null,
            @SerializedName("subtitleKey") val subtitleKey: String? = null,
            @SerializedName("orientation") val orientation: String? = null,
            @SerializedName("displayStyle") val displayStyle: String? = null
    )
}
