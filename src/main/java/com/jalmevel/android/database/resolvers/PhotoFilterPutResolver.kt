/*
 * Turns a PhotoFilterModel into a photo filters row for StorIO puts. The update query matches rows
 * by handle, so the handle, not the UUID, decides which existing row a put lands on.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.database.tables.PhotoFiltersTable
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import java.util.UUID

class PhotoFilterPutResolver : DefaultPutResolver<PhotoFilterModel>() {
    override fun mapToContentValues(photoFilterModel: PhotoFilterModel) = ContentValues().apply {
        val table = PhotoFiltersTable
        // A new random UUID is made each time the values are built, so the stored UUID does not
        // come from the model and differs on every put of the same filter.
        put(
            table.FILTER_UUID,
            UUID.randomUUID().toString()
        )
        put(
            table.HANDLE,
            photoFilterModel.filterHandle
        )
        put(
            table.DISPLAY_NAME,
            photoFilterModel.displayName
        )
        put(
            table.SORT_ORDER,
            photoFilterModel.sortOrder
        )
        put(
            table.THUMBNAIL_URL,
            photoFilterModel.thumbnailUrl
        )
    }

    override fun mapToInsertQuery(photoFilterModel: PhotoFilterModel) = InsertQuery.builder()
        .table(PhotoFiltersTable.TABLE_NAME)
        .build()

    /**
     * Example: a filter whose handle is "sepia" targets the rows where handle = 'sepia'.
     */
    override fun mapToUpdateQuery(photoFilterModel: PhotoFilterModel) = UpdateQuery.builder()
        .table(PhotoFiltersTable.TABLE_NAME)
        .where(PhotoFiltersTable.HANDLE + " = ?")
        .whereArgs(photoFilterModel.filterHandle)
        .build()
}
