/*
 * Rebuilds a PhotoFilterModel from the current row of a cursor over the photo filters table,
 * reading each column by the name PhotoFiltersTable holds. It is the read side of
 * PhotoFilterPutResolver, which writes the same five columns.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.database.tables.PhotoFiltersTable
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel

class PhotoFilterGetResolver : DefaultGetResolver<PhotoFilterModel>() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): PhotoFilterModel {

        val table = PhotoFiltersTable

        val uuid = cursor.getString(cursor.getColumnIndex(table.FILTER_UUID))
        val handle = cursor.getString(cursor.getColumnIndex(table.HANDLE))
        val displayName = cursor.getString(cursor.getColumnIndex(table.DISPLAY_NAME))
        val sortOrder = cursor.getInt(cursor.getColumnIndex(table.SORT_ORDER))
        val thumbnailUrl = cursor.getString(cursor.getColumnIndex(table.THUMBNAIL_URL))

        // Arguments are positional, and display name comes before handle here, unlike the read
        // order above.
        return PhotoFilterModel(
            uuid,
            displayName,
            handle,
            sortOrder,
            thumbnailUrl
        )
    }
}
