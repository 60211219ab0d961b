/*
 * Maps a ThemeGroupsCollection to its table row for StorIO's put, flattening the nested groups to
 * their ids and the country list to comma-joined text. Because only ids are saved, the groups must
 * be put on their own for the get resolver to find them again. Updates are matched on uuid.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import android.text.TextUtils

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.database.tables.ThemeGroupsCollectionsTable
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

class ThemeGroupsCollectionPutResolver : DefaultPutResolver<ThemeGroupsCollection>() {
    override fun mapToContentValues(collection: ThemeGroupsCollection): ContentValues {
        // Ids are taken from the group objects currently held, so any group that failed to load on
        // read will not have its id written back on the next put.
        val themeGroupIds = collection.themeGroups.map { it.id }

        val themeGroups = TextUtils.join(",", themeGroupIds)
        // For example, ["US", "CA"] becomes "US,CA". An empty list becomes an empty string, which
        // splits back to an empty array.
        val supportedCountries = TextUtils.join(",", collection.countries)

        return ContentValues().apply {
            put(ThemeGroupsCollectionsTable.UUID, collection.uuid)
            put(ThemeGroupsCollectionsTable.HANDLE, collection.handle)
            put(ThemeGroupsCollectionsTable.TITLE, collection.title)
            put(ThemeGroupsCollectionsTable.DESCRIPTION, collection.description)
            put(ThemeGroupsCollectionsTable.IMAGE, collection.imageUrl)
            put(ThemeGroupsCollectionsTable.BASE_URL, collection.baseUrl)
            put(ThemeGroupsCollectionsTable.THEME_GROUPS_IDS, themeGroups)
            put(ThemeGroupsCollectionsTable.SUPPORTED_COUNTRIES, supportedCountries)
        }
    }

    /**
     * An insert needs only the table name, because the values come from mapToContentValues.
     */
    override fun mapToInsertQuery(collection: ThemeGroupsCollection): InsertQuery {
        return InsertQuery.builder()
                .table(ThemeGroupsCollectionsTable.TABLE_NAME)
                .build()
    }

    /**
     * Keyed on uuid, while ThemeGroupsCollectionDeleteResolver keys on handle. Changing either key
     * affects which rows the two resolvers touch.
     */
    override fun mapToUpdateQuery(collection: ThemeGroupsCollection): UpdateQuery {
        return UpdateQuery.builder()
                .table(ThemeGroupsCollectionsTable.TABLE_NAME)
                .where(ThemeGroupsCollectionsTable.UUID + " = ?")
                .whereArgs(collection.uuid)
                .build()
    }
}
