/*
 * Maps a theme group to and from a Room row, in the same way as the collection entity. Themes are
 * stored only as themeIds. toThemeGroup converts the themes list, which the caller must load
 * beforehand, and also passes the stored themeIds on. The ids therefore survive even when themes
 * is left empty. url is the only non-null text column, so it is passed through without orEmpty.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.jalmevel.android.objecttypes.themes.ThemeGroup

/**
 * The group row links back to its collection by the collection's handle, not its uuid, while the
 * collection row lists its groups' ids. Links are therefore stored on both sides.
 */
@Entity(tableName = ThemeGroupEntityConstants.TABLE_NAME)
data class ThemeGroupEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_UUID)
        val uuid: String,
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_TITLE)
        val title: String? = "",
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_COLLECTION_HANDLE)
        val collectionHandle: String? = "",
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_THEMES)
        val themeIds: List<String> = emptyList(),
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_BASE_URL)
        val url: String,
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_IMAGE)
        val image: String? = "",
        @ColumnInfo(name = ThemeGroupEntityConstants.THEME_GROUP_THUMBNAIL)
        val thumbnail: String? = ""
) {
    /** The row for a group; its themes are stored as their ids. */
    @Ignore
    constructor(group: ThemeGroup) : this(
        group.id,
        group.title,
        group.collectionHandle,
        group.themeIds,
        group.baseUrl,
        group.imageUrl,
        group.thumbnailUrl
    )

    /**
     * This field is not stored and starts empty on every read. Because it lives in the body,
     * equals, hashCode and copy ignore it.
     */
    @Ignore
    var themes: List<ThemeEntity> = arrayListOf()

    /** The group with the themes loaded into [themes]. */
    fun toThemeGroup(): ThemeGroup = ThemeGroup(
        id = uuid,
        collectionHandle = collectionHandle.orEmpty(),
        title = title.orEmpty(),
        baseUrl = url,
        imageUrl = image.orEmpty(),
        thumbnailUrl = thumbnail.orEmpty(),
        themes = themes.map { it.toTheme() },
        themeIds = themeIds
    )
}
