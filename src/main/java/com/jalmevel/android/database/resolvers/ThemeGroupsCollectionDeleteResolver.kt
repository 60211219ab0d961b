/*
 * Builds the StorIO delete query for a theme groups collection. It removes rows whose handle
 * column equals the collection's handle, whereas the put resolver matches updates on the uuid
 * column instead.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.database.tables.ThemeGroupsCollectionsTable
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

class ThemeGroupsCollectionDeleteResolver : DefaultDeleteResolver<ThemeGroupsCollection>() {
    override fun mapToDeleteQuery(collection: ThemeGroupsCollection): DeleteQuery {
        return DeleteQuery.builder()
                .table(ThemeGroupsCollectionsTable.TABLE_NAME)
                .where(ThemeGroupsCollectionsTable.HANDLE + " = ?")
                .whereArgs(collection.handle)
                .build()
    }
}
