/*
 * Builds the StorIO delete query for one theme group. It removes the theme_groups row whose group
 * id column equals the group's id, which is passed as a bound argument.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.database.tables.ThemeGroupsTable
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupDeleteResolver : DefaultDeleteResolver<ThemeGroup>() {
    override fun mapToDeleteQuery(group: ThemeGroup): DeleteQuery {
        return DeleteQuery.builder()
                .table("theme_groups")
                .where(ThemeGroupsTable.GROUP_ID + " = ?")
                .whereArgs(group.id)
                .build()
    }
}
