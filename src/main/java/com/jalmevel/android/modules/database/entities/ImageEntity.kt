/*
 * Defines one row of the Room "images" table: an image tied to an order or illustration, with its
 * viewport and image sizes, a Matrix transform, sticker position and scale, a filter handle,
 * text-sticker styling and several flags. The nested TextStickerData type is also the column type
 * for text_sticker_data. Room can only store that column and the matrix column through registered
 * type converters.
 */
package com.jalmevel.android.modules.database.entities

import android.graphics.Matrix
import android.text.Layout
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The uuid key is not generated by Room, so callers must give each row a unique value. Nullable
 * strings default to empty rather than null. The matrix has no default, so every construction must
 * pass one.
 */
@Entity(tableName = "images")
data class ImageEntity(
        @ColumnInfo(name = "uuid")
        @PrimaryKey(autoGenerate = false)
        var uuid: String,
        @ColumnInfo(name = "order_uuid")
        var orderUuid: String? = "",
        @ColumnInfo(name = "illustration_uuid")
        var illustrationUuid: String? = "",
        @ColumnInfo(name = "position")
        var position: Int = 0,
        @ColumnInfo(name = "uri")
        var uri: String? = "",
        @ColumnInfo(name = "viewport_width")
        var viewportWidth: Int = 0,
        @ColumnInfo(name = "viewport_height")
        var viewportHeight: Int = 0,
        @ColumnInfo(name = "width")
        var imageWidth: Int = 0,
        @ColumnInfo(name = "height")
        var imageHeight: Int = 0,
        @ColumnInfo(name = "matrix")
        var matrix: Matrix,
        @ColumnInfo(name = "sticker_x")
        var stickerX: Float = 0.toFloat(),
        @ColumnInfo(name = "sticker_y")
        var stickerY: Float = 0.toFloat(),
        @ColumnInfo(name = "sticker_scale")
        var stickerScale: Float = 0.toFloat(),
        @ColumnInfo(name = "filter")
        var filterHandle: String? = "",
        @ColumnInfo(name = "text_sticker_data")
        var textStickerData: TextStickerData? = TextStickerData.defaultValues,
        @ColumnInfo(name = "is_paid")
        var isPaid: Boolean = false,
        @ColumnInfo(name = "is_selected")
        var isSelected: Boolean = false,
        @ColumnInfo(name = "is_sticker")
        var isSticker: Boolean = false,
        @ColumnInfo(name = "is_custom_sticker")
        var isCustomSticker: Boolean = false,
        @ColumnInfo(name = "is_deleted")
        var isDeleted: Boolean = false
) {
    // Holds a 3x3 matrix as nine floats, with keys named by row, then column. Every field defaults
    // to 0, so a default instance is the all-zero matrix, not the identity.
    data class ImageMatrix(@SerializedName("matrix_1_1") var matrix_1_1: Float = 0f,
                           @SerializedName("matrix_1_2") var matrix_1_2: Float = 0f,
                           @SerializedName("matrix_1_3") var matrix_1_3: Float = 0f,
                           @SerializedName("matrix_2_1") var matrix_2_1: Float = 0f,
                           @SerializedName("matrix_2_2") var matrix_2_2: Float = 0f,
                           @SerializedName("matrix_2_3") var matrix_2_3: Float = 0f,
                           @SerializedName("matrix_3_1") var matrix_3_1: Float = 0f,
                           @SerializedName("matrix_3_2") var matrix_3_2: Float = 0f,
                           @SerializedName("matrix_3_3") var matrix_3_3: Float = 0f)

    // With no arguments this gives white text, centred alignment, the "Typed" font, no background
    // colour, pattern -1 and OPACITY_0. The SerializedName keys are the JSON names, so changing a
    // key, including the alignment one, stops existing JSON from reading back.
    data class TextStickerData(

            @SerializedName("text_sticker_text")
            var textStickerText: String? = "",

            @SerializedName("text_sticker_text_color")
            var textStickerTextColor: String? = "#ffffff",

            @SerializedName("text_sticker_text_alingment")
            var textStickerTextAlignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,

            @SerializedName("text_sticker_font")
            var textStickerFont: String? = "Typed",

            @SerializedName("text_sticker_background_color")
            var textStickerBackgroundColor: String? = "",

            @SerializedName("text_sticker_background_pattern")
            var textStickerBackgroundPattern: Int = -1,

            @SerializedName("text_sticker_background_opacity")
            var textStickerBackgroundOpacity: OpacityPercent =
                    OpacityPercent.OPACITY_0) {

        // The constants are not in ascending order. Gson writes enums by name by default, so
        // reordering them does not change that JSON.
        enum class OpacityPercent {
            OPACITY_0, OPACITY_100, OPACITY_75, OPACITY_50, OPACITY_25
        }

        companion object {
            /**
             * The getter builds a new instance on every read, so entities that take this default
             * never share one mutable object.
             */
            val defaultValues: TextStickerData
                get() = TextStickerData()
        }


    }
}
