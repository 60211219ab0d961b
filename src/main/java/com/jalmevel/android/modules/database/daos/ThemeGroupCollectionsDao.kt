/*
 * Queries theme_group_collections by handle and prunes collections whose uuid is not in a kept
 * list.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ThemeGroupCollectionsDao : BaseDao<ThemeGroupCollectionEntity> {

    @Query("SELECT * FROM theme_group_collections WHERE handle == :handle")
    abstract fun getThemeGroupCollectionByHandle(handle: String): Single<ThemeGroupCollectionEntity>

    /**
     * Emits the number of deleted rows. An empty list makes NOT IN () true for every row, so the
     * whole table is cleared.
     */
    @Query("DELETE FROM theme_group_collections WHERE uuid NOT IN (:uuids)")
    abstract fun deleteAllCollectionsExcept(uuids: List<String>): Single<Int>
}
