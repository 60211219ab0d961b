package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The caller supplies uuid. themeIds needs a Room TypeConverter. url is required and stored in
 * base_url.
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
    /**
     * Not stored, so it is empty after a load and ignored by equals, hashCode and copy.
     */
    @Ignore
    var themes: List<ThemeEntity> = arrayListOf()
}
