/*
 * Maps one row of the captions table, keyed by uuid, and also carries viewport lists that Room
 * neither reads nor writes.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is false, every caption needs a uuid before insert. Index defaults to -1,
 * and the text fields default to empty strings, not null.
 */
@Entity(tableName = "captions")
data class TemplateCaptionEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "index")
    val index: Int = -1,

    @ColumnInfo(name = "text")
    val text: String? = "",

    @ColumnInfo(name = "font_id")
    val fontId: String? = "",

    @ColumnInfo(name = "text_size")
    val textSize: Float = 0f,

    @ColumnInfo(name = "text_color")
    val textColor: String? = "",

    @ColumnInfo(name = "image_viewport")
    val imageViewportUuid: String? = "",

    @ColumnInfo(name = "text_viewport")
    val textViewportUuid: String? = "",

    @ColumnInfo(name = "is_image_required")
    val isImageRequired: Boolean
) {

    @Ignore
    var imageViewports: List<ViewPortEntity>? = ArrayList()
    @Ignore
    var textViewports: List<ViewPortEntity>? = ArrayList()
}
