/*
 * Tells StorIO to delete a photo filter by matching PhotoFiltersTable.HANDLE against the model's
 * filterHandle, so every row with that handle is removed.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.database.tables.PhotoFiltersTable
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel

class PhotoFilterDeleteResolver : DefaultDeleteResolver<PhotoFilterModel>() {

    /**
     * The handle goes in as a bound argument and is not concatenated into the SQL.
     */
    override fun mapToDeleteQuery(photoFilterModel: PhotoFilterModel): DeleteQuery {
        return DeleteQuery.builder()
                .table(PhotoFiltersTable.TABLE_NAME)
                .where(PhotoFiltersTable.HANDLE + " = ?")
                .whereArgs(photoFilterModel.filterHandle)
                .build()
    }
}
