/*
 * Rebuilds a ThemeGroup from one cursor row of theme_groups, then loads its member themes with a
 * second blocking StorIO query on the same instance. Every group that is read therefore costs one
 * extra query against the themes table.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import android.text.TextUtils

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.database.tables.ThemeGroupsTable
import com.jalmevel.android.database.tables.ThemesTable
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupGetResolver : DefaultGetResolver<ThemeGroup>() {
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): ThemeGroup {
        val isTabImageDownloaded = c.getInt(c.getColumnIndex("is_tab_image_downloaded")) == 1
        val isThumbDownloaded = c.getInt(c.getColumnIndex("is_thumb_downloaded")) == 1
        // theme_ids is the comma-joined text written by ThemeGroupPutResolver, so "a,b" splits
        // into ["a", "b"]. TextUtils.split returns an empty array for an empty string.
        val themeIds = TextUtils.split(c.getString(c.getColumnIndex("theme_ids")), ",")

        // Runs synchronously inside the cursor mapping, so the calling thread waits. A null result
        // becomes an empty list.
        val themes = storIo.get()
                .listOfObjects(Theme::class.java)
                .withQuery(ThemesTable.getGetThemes(themeIds.toList()))
                .prepare()
                .executeAsBlocking() ?: emptyList<Theme>()

        // Both the loaded themes and the raw id list are passed, so ids that have no matching
        // theme row still survive in the object.
        return ThemeGroup(
                c.getString(c.getColumnIndex(ThemeGroupsTable.GROUP_ID)),
                c.getString(c.getColumnIndex(ThemeGroupsTable.COLLECTION_HANDLE)),
                c.getString(c.getColumnIndex(ThemeGroupsTable.TITLE)),
                c.getString(c.getColumnIndex(ThemeGroupsTable.BASE_URL)),
                c.getString(c.getColumnIndex(ThemeGroupsTable.IMAGE_URL)),
                c.getString(c.getColumnIndex(ThemeGroupsTable.THUMBNAIL_URL)),
                themes.toMutableList(),
                themeIds.toList()
        )
    }

}
