/*
 * Room access to the image_filters table: a suspend read of every filter ordered by sort_order,
 * and a Single that clears the table.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ImageFiltersDao : BaseDao<com.jalmevel.android.modules.database.entities.ImageFilterEntity> {
    @Query("SELECT * FROM image_filters ORDER BY sort_order ASC")
    abstract suspend fun getImageFilters(): List<com.jalmevel.android.modules.database.entities.ImageFilterEntity>

    /**
     * Emits the number of deleted rows.
     */
    @Query("DELETE FROM image_filters")
    abstract fun deleteAll(): Single<Int>
}
