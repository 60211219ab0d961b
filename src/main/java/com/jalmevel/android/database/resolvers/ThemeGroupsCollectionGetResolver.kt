/*
 * Rebuilds a ThemeGroupsCollection from one cursor row. It splits the comma-joined group ids and
 * country codes, then loads the referenced theme groups through a nested blocking StorIO query.
 * Mapping those groups may itself trigger further queries for their themes, so one collection read
 * fans out into several.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import android.text.TextUtils

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.database.tables.ThemeGroupsCollectionsTable
import com.jalmevel.android.database.tables.ThemeGroupsTable
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

class ThemeGroupsCollectionGetResolver : DefaultGetResolver<ThemeGroupsCollection>() {
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): ThemeGroupsCollection {
        // Both columns hold comma-joined text written by ThemeGroupsCollectionPutResolver. For
        // example, "g1,g2" becomes ["g1", "g2"], and an empty string yields an empty array.
        val themesGroupsIds = TextUtils.split(c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.THEME_GROUPS_IDS)), ",")
        val countryCodes = TextUtils.split(c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.SUPPORTED_COUNTRIES)), ",")

        // Blocks the calling thread until the groups are loaded. A null result becomes an empty
        // list.
        val themeGroups = storIo.get()
                .listOfObjects(ThemeGroup::class.java)
                .withQuery(ThemeGroupsTable.getGetThemeGroups(themesGroupsIds.toList()))
                .prepare()
                .executeAsBlocking() ?: emptyList<ThemeGroup>()

        // Unlike ThemeGroupGetResolver, only the loaded groups are kept here. Any id without a row
        // in theme_groups does not appear in the resulting collection.
        return ThemeGroupsCollection(
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.UUID)),
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.HANDLE)),
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.TITLE)),
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.DESCRIPTION)),
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.IMAGE)),
                c.getString(c.getColumnIndex(ThemeGroupsCollectionsTable.BASE_URL)),
                countryCodes.toList(),
                themeGroups
        )
    }
}
