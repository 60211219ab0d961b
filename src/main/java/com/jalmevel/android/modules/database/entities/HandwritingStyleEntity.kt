/*
 * Room entity for one row of the handwriting styles table, with every column name taken from the
 * matching constants object.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = HandwritingStyleEntityConstants.TABLE_NAME)
data class HandwritingStyleEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_UUID)
    val uuid: String,
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_STYLE_ID)
    val id: String,
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_NAME)
    val name: String,
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_FONT_FILE)
    val fontName: String,
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_THUMBNAIL_NAME)
    val thumbnailName: String? = "",
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_EDITOR_THUMBNAIL_NAME)
    val editorThumbnailName: String? = "",
    @ColumnInfo(name = HandwritingStyleEntityConstants.HANDWRITING_STYLE_SORT_ORDER)
    val sortOrder: Int = 0
)
