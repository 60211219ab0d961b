/*
 * Maps a theme group collection to and from a Room row. The secondary constructor flattens a
 * ThemeGroupsCollection into the row and keeps only each group's id in groupIds.
 * toThemeGroupsCollection goes the other way, but it builds the groups from themesGroups, not from
 * groupIds. So the caller must fill themesGroups with the loaded group rows first, or the result
 * has no groups. Null text columns come back as empty strings.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

@Entity(tableName = ThemeGroupCollectionEntityConstants.TABLE_NAME)
data class ThemeGroupCollectionEntity (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_UUID)
    val uuid: String,
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_HANDLE)
    val handle: String,
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_TITLE)
    val title: String? = "",
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_DESCRIPTION)
    val description: String? = "",
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_URL)
    val url: String? = "",
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_COUNTRIES)
    val countries: List<String> = emptyList(),
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_IMAGE)
    val image: String? = "",
    @ColumnInfo(name = ThemeGroupCollectionEntityConstants.THEME_GROUP_COLLECTION_GROUPS)
    val groupIds: List<String> = emptyList()
) {
    /** The row for a collection; its groups are stored as their ids. */
    @Ignore
    constructor(collection: ThemeGroupsCollection) : this(
        collection.uuid,
        collection.handle,
        collection.title,
        collection.description,
        collection.baseUrl,
        collection.countries,
        collection.imageUrl,
        collection.themeGroups.map { it.id }
    )

    @Ignore
    var themesGroups: List<ThemeGroupEntity> = arrayListOf()

    /** The collection with the groups loaded into [themesGroups]. */
    fun toThemeGroupsCollection(): ThemeGroupsCollection = ThemeGroupsCollection(
        uuid = uuid,
        handle = handle,
        title = title.orEmpty(),
        description = description.orEmpty(),
        imageUrl = image.orEmpty(),
        baseUrl = url.orEmpty(),
        countries = countries,
        themeGroups = themesGroups.map { it.toThemeGroup() }
    )
}
