/*
 * Clears, reads and stores photo filter rows through the StorIO SQLite instance from BaseDb, each
 * as a lazy Single, with the SQL supplied by PhotoFiltersTable.
 */
package com.jalmevel.android.database.managers

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.jalmevel.android.database.tables.PhotoFiltersTable
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import io.reactivex.Single

class PhotoFiltersDb : BaseDb() {

    /**
     * Runs raw SQL, so the Single carries no row count; subscribers only learn whether it
     * succeeded or failed.
     */
    fun deleteAllPhotoFilters(): Single<Any> {
        return database.executeSQL()
            .withQuery(PhotoFiltersTable.getDeleteAllPhotoFiltersQuery())
            .prepare()
            .asRxSingle()
    }

    /**
     * Emits an empty list, not an error, when the table has no rows.
     */
    fun getPhotoFilters(): Single<List<PhotoFilterModel>> {
        return database.get()
                .listOfObjects(PhotoFilterModel::class.java)
                .withQuery(PhotoFiltersTable.getAllPhotoFiltersQuery())
                .prepare()
                .asRxSingle()
    }

    fun savePhotoFilters(photoFilterModels: List<PhotoFilterModel>): Single<PutResults<PhotoFilterModel>> {
        return database.put().objects(photoFilterModels)
                .prepare()
                .asRxSingle()
    }
}
