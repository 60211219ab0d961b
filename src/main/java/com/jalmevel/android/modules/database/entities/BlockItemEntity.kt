/*
 * Defines the Room row for a block item: a caller-supplied uuid key, handle, name, active flag,
 * optional payload and creation time. The nested Payload holds tag, theme and panel ids plus a
 * position, with JSON keys fixed by its SerializedName annotations.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = BlockItemEntityConstants.TABLE_NAME)
data class BlockItemEntity(
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_UUID)
    @PrimaryKey(autoGenerate = false)
    val uuid: String,
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_HANDLE) val handle: String,
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_NAME) val name: String,
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_ACTIVE) val active: Boolean,
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_PAYLOAD) val payload: Payload?,
    @ColumnInfo(name = BlockItemEntityConstants.BLOCK_ITEM_CREATED_AT) val createdAt: Long = 0L
) {
    /**
     * Every field has a default, so Kotlin gives Payload a no-argument constructor, and Gson keeps
     * "" or 0 for keys missing from the JSON.
     */
    data class Payload(
        @SerializedName("tagId") val tagId: String = "",
        @SerializedName("themeId") val themeId: String = "",
        @SerializedName("panelId") val panelId: String = "",
        @SerializedName("position") val position: Int = 0
    )
}
