/*
 * Maps a ThemeGroup to a theme_groups row for StorIO's put. StorIO's default put uses the update
 * query's where clause to choose between updating the matching row and inserting a new one with
 * the same content values.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import android.text.TextUtils

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.database.tables.ThemeGroupsTable
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupPutResolver : DefaultPutResolver<ThemeGroup>() {
    override fun mapToContentValues(group: ThemeGroup): ContentValues {
        return ContentValues().apply {
            // Only the theme ids are stored, joined with commas, so ["a", "b"] becomes "a,b". The
            // Theme objects themselves must be put separately through ThemePutResolver.
            val themeIds = TextUtils.join(",", group.themeIds)

            put(ThemeGroupsTable.GROUP_ID, group.id)
            put(ThemeGroupsTable.COLLECTION_HANDLE, group.collectionHandle)
            put(ThemeGroupsTable.TITLE, group.title)
            put(ThemeGroupsTable.BASE_URL, group.baseUrl)
            put(ThemeGroupsTable.IMAGE_URL, group.imageUrl)
            put(ThemeGroupsTable.THUMBNAIL_URL, group.thumbnailUrl)
            put("theme_ids", themeIds)
        }
    }

    /**
     * An insert needs only the table name, because the row contents come from mapToContentValues.
     */
    override fun mapToInsertQuery(group: ThemeGroup): InsertQuery {
        return InsertQuery.builder()
                .table("theme_groups")
                .build()
    }

    /**
     * Matches on the group id, which is the same key the delete resolver uses.
     */
    override fun mapToUpdateQuery(group: ThemeGroup): UpdateQuery {
        return UpdateQuery.builder()
                .table("theme_groups")
                .where(ThemeGroupsTable.GROUP_ID + " = ?")
                .whereArgs(group.id)
                .build()
    }
}
