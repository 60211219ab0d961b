/*
 * Converts a theme between the app's Theme object and one row of the Room "themes" table. The
 * secondary constructor flattens a Theme into a row, and toTheme rebuilds a Theme from that row,
 * so a field added to one must be added to the other. Column names come from ThemeEntityConstants,
 * and illustrations are held as the nested ThemeIllustration type.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.themes.Theme

/**
 * uuid is the primary key and is not generated, so the caller supplies it, and two Themes with the
 * same id map to the same row. Room can store the three list columns only through a TypeConverter.
 */
@Entity(tableName = ThemeEntityConstants.TABLE_NAME)
data class ThemeEntity(
    @ColumnInfo(name = ThemeEntityConstants.THEME_UUID)
    @PrimaryKey(autoGenerate = false)
    val uuid: String,
    @ColumnInfo(name = ThemeEntityConstants.THEME_COLLECTION_HANDLE)
    val collectionHandle: String,
    @ColumnInfo(name = ThemeEntityConstants.THEME_PRODUCT_HANDLE)
    val productHandle: String,
    @ColumnInfo(name = ThemeEntityConstants.THEME_TEMPLATE_HANDLE)
    val templateHandle: String,
    @ColumnInfo(name = ThemeEntityConstants.THEME_THUMBNAIL)
    val thumbnail: String,
    @ColumnInfo(name = ThemeEntityConstants.THEME_ILLUSTRATIONS)
    val illustrations: List<ThemeIllustration> = mutableListOf(),
    @ColumnInfo(name = ThemeEntityConstants.THEME_ILLUSTRATION_GROUPS)
    val illustrationGroups: List<String> = emptyList(),
    @ColumnInfo(name = ThemeEntityConstants.THEME_TEMPLATE_GROUPS)
    val templateGroups: List<String> = emptyList(),
    @ColumnInfo(name = ThemeEntityConstants.THEME_IS_LANDSCAPE)
    val isLandscape: Boolean,
    @ColumnInfo(name = ThemeEntityConstants.THEME_IS_ORIENTATION_LOCKED)
    val isOrientationLocked: Boolean,
    @ColumnInfo(name = ThemeEntityConstants.THEME_IS_PHOTO_LOCKED)
    val isPhotoLocked: Boolean,
    @ColumnInfo(name = ThemeEntityConstants.THEME_IS_PREMIUM)
    val isPremium: Boolean,
    @ColumnInfo(name = ThemeEntityConstants.THEME_PRE_DOWNLOAD_ASSETS)
    val preDownloadAssets: Boolean
) {
    /** The row for a theme; arDisplayOptions and the view flags are not stored. */
    @Ignore
    constructor(theme: Theme) : this(
        theme.id,
        theme.collectionHandle,
        theme.productHandle,
        theme.templateHandle,
        theme.imageUrl,
        theme.illustrations.map { ThemeIllustration(it.id, it.viewportIndex) },
        theme.supportedIllustrationGroups,
        theme.supportedTemplateGroups,
        theme.isLandscape,
        theme.isOrientationLocked,
        theme.isPhotoSelectionLocked,
        theme.isPremium,
        theme.predownloadAssets
    )

    /**
     * Some names differ between the two sides: thumbnail becomes imageUrl and isPhotoLocked
     * becomes isPhotoSelectionLocked, the reverse of the constructor. Each illustration is copied
     * into the Theme's own ThemeIllustration type. Any Theme parameter not named here takes its
     * default, so values dropped when the row was built do not come back.
     */
    fun toTheme(): Theme = Theme(
        id = uuid,
        collectionHandle = collectionHandle,
        imageUrl = thumbnail,
        templateHandle = templateHandle,
        illustrations = illustrations.map { com.jalmevel.android.objecttypes.themes.ThemeIllustration(it.id, it.viewportIndex) },
        supportedIllustrationGroups = illustrationGroups,
        supportedTemplateGroups = templateGroups,
        productHandle = productHandle,
        isLandscape = isLandscape,
        isOrientationLocked = isOrientationLocked,
        isPremium = isPremium,
        predownloadAssets = preDownloadAssets,
        isPhotoSelectionLocked = isPhotoLocked
    )

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. When Gson
     * reads JSON that lacks a field, the field keeps its default, and viewportIndex stays -1.
     */
    data class ThemeIllustration(
        @SerializedName("id") val id: String = "",
        @SerializedName("viewportIndex") val viewportIndex: Int = -1
    )
}
