/*
 * Maps a ViewportSpec to a viewports row for StorIO's put. Each field goes to its own column under
 * the names ViewportsTableGetResolver reads back, and updates match on uuid.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.templates.ViewportSpec

class ViewportsTablePutResolver : DefaultPutResolver<ViewportSpec>() {
    override fun mapToContentValues(viewpostSpec: ViewportSpec): ContentValues {
        val values = ContentValues()
        values.put("uuid", viewpostSpec.uuid)
        values.put("group_uuid", viewpostSpec.groupUuid)
        // ContentValues holds a Boolean here, which SQLite stores as 1 or 0. The get resolver
        // turns it back into a boolean with a greater-than-zero test.
        values.put("is_landscape", viewpostSpec.isLandscape)
        values.put("left", viewpostSpec.left)
        values.put("right", viewpostSpec.right)
        values.put("top", viewpostSpec.top)
        values.put("bottom", viewpostSpec.bottom)
        return values
    }

    /**
     * An insert needs only the table name, because the values come from mapToContentValues.
     */
    override fun mapToInsertQuery(viewpostSpec: ViewportSpec): InsertQuery {
        return InsertQuery.builder()
                .table("viewports")
                .build()
    }

    /**
     * Matches by uuid, the same key the delete resolver uses.
     */
    override fun mapToUpdateQuery(viewpostSpec: ViewportSpec): UpdateQuery {
        return UpdateQuery.builder()
                .table("viewports")
                .where("uuid = ?")
                .whereArgs(viewpostSpec.uuid)
                .build()
    }
}
