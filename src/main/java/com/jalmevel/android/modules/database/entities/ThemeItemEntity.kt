package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by the supplied uuid, never a generated one. Lists and the payload live in TEXT
 * columns, so Room needs type converters for them. Any column change here must be matched in
 * CREATE_TABLE.
 */
@Entity(tableName = ThemeItemEntityConstants.TABLE_NAME)
data class ThemeItemEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = ThemeItemEntityConstants.THEME_UUID)
    val uuid: String,

    @ColumnInfo(name = ThemeItemEntityConstants.PRODUCT_HANDLE)
    val productHandle: String,

    @ColumnInfo(name = ThemeItemEntityConstants.ORIENTATION)
    val orientation: Boolean,

    @ColumnInfo(name = ThemeItemEntityConstants.TEMPLATE_HANDLE)
    val templateHandle: String = "",

    @ColumnInfo(name = ThemeItemEntityConstants.ILLUSTRATIONS)
    val illustrations: List<Illustration> = listOf(),

    @ColumnInfo(name = ThemeItemEntityConstants.ILLUSTRATIONS_GROUPS)
    val illustrationGroupIds: List<String> = listOf(),

    @ColumnInfo(name = ThemeItemEntityConstants.TEMPLATE_GROUPS)
    val templateGroupIds: List<String> = listOf(),

    @ColumnInfo(name = ThemeItemEntityConstants.PAYLOAD)
    val payload: Payload?,

    @ColumnInfo(name = ThemeItemEntityConstants.THUMB_URL)
    val thumbnailUrlFileName: String = "",

    @ColumnInfo(name = ThemeItemEntityConstants.CREATED_AT)
    val createdAt: Long = 0
) {
    /**
     * Every field has a default, so Kotlin provides a no-argument constructor and Gson keeps these
     * defaults for keys missing from the JSON.
     */
    data class Payload(
        @SerializedName("androidTemplate")
        val androidTemplate: String = "",

        @SerializedName("viewportIndex")
        val highlight: Boolean = false,

        @SerializedName("isPremium")
        val isPremium: Boolean = false,

        @SerializedName("orientationLocked")
        val orientationLocked: Boolean = false,   // if false the user will be able to pick orientation from the UI

        @SerializedName("photoSelectionLocked")
        val photoSelectionLocked: Boolean = false, // if false the user will be able to pick images from the gallery and camera

        @SerializedName("preDownloadAssets")
        val preDownloadAssets: Boolean = false, // if true the app will try to pre-download all the assets related to this theme

        @SerializedName("isCutoutTheme")
        val isCutoutTheme: Boolean = false
    )

    /**
     * Links an illustration id to a viewport slot, which defaults to 0 when absent.
     */
    data class Illustration(
        @SerializedName("id")
        val id: String = "",

        @SerializedName("viewportIndex")
        val viewportIndex: Int = 0
    )
}
