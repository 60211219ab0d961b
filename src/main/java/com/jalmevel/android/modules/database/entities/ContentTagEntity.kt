/*
 * Defines the Room row for the content_tags table: one tag keyed by uuid, with list columns, a
 * nested Payload stored as a single column, optional colour strings and three timestamps. Column
 * names come from ContentTagEntityConstants, and ContentTagTypeConverters turns Payload to and
 * from text.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * payload and the two colour fields have no default, so every constructor call must pass them,
 * even as null. The other fields fall back to empty values, a priority of 99999 and timestamps of
 * 0.
 */
@Entity(tableName = ContentTagEntityConstants.TABLE_NAME)
data class ContentTagEntity(

    @PrimaryKey
    @ColumnInfo(name = ContentTagEntityConstants.TAG_UUID)
    val uuid: String,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_HANDLE)
    val handle: String = "",

    @ColumnInfo(name = ContentTagEntityConstants.TAG_ALIASES)
    val aliases: List<String> = emptyList(),

    @ColumnInfo(name = ContentTagEntityConstants.TAG_RELATED_TAG_IDS)
    val relatedTagIds: List<String> = emptyList(),

    @ColumnInfo(name = ContentTagEntityConstants.TAG_THEME_IDS)
    val themeIds: List<String> = emptyList(),

    @Deprecated("")
    @ColumnInfo(name = ContentTagEntityConstants.TAG_ILLUSTRATION_IDS)
    val illustrationIds: List<String> = emptyList(),

    @ColumnInfo(name = ContentTagEntityConstants.TAG_PRIORITY)
    val priority: Int = 99999,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_PAYLOAD)
    val payload: Payload?,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_BG_COLOR)
    val backgroundColor: String?,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_FG_COLOR)
    val foregroundColor: String?,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_CREATED_AT)
    val createdAt: Long = 0L,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_MODIFIED_AT)
    val modifiedAt: Long = 0L,

    @ColumnInfo(name = ContentTagEntityConstants.TAG_UPDATED_AT)
    val updatedAt: Long = 0L,
) {

    /**
     * Payload fields are mutable and nullable, and a whole instance is saved as one JSON string in
     * the payload column.
     */
    data class Payload(
        var textColors: List<String>? = emptyList(),

        var tagImageUrl: String? = null
    )
}
