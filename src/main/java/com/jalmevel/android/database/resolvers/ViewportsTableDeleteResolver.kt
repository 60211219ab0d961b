/*
 * Builds the StorIO delete query for a viewport spec. It removes the viewports row whose uuid
 * equals the spec's uuid, the same key the viewport put resolver updates on.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.templates.ViewportSpec

class ViewportsTableDeleteResolver : DefaultDeleteResolver<ViewportSpec>() {
    override fun mapToDeleteQuery(viewpostSpec: ViewportSpec): DeleteQuery {
        return DeleteQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(viewpostSpec.uuid)
                .build()
    }
}
