/*
 * Tells StorIO how to delete a Theme: the row in the themes table whose uuid column equals
 * theme.id is removed, with the id bound as a query argument.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.themes.Theme

class ThemeDeleteResolver : DefaultDeleteResolver<Theme>() {
    override fun mapToDeleteQuery(theme: Theme): DeleteQuery {
        return DeleteQuery.builder()
                .table("themes")
                .where("uuid = ?")
                .whereArgs(theme.id)
                .build()
    }
}
