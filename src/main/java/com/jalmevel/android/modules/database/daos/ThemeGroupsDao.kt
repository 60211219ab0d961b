/*
 * Room queries over theme_groups keyed by uuid, title or collection handle, each returned as an
 * RxJava Single.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ThemeGroupsDao : BaseDao<ThemeGroupEntity> {

    /**
     * When no row has the uuid, Room fails this Single with EmptyResultSetException rather than
     * emitting null.
     */
    @Query("SELECT * FROM theme_groups WHERE uuid == :uuid")
    abstract fun getThemeGroupByUuid(uuid: String): Single<ThemeGroupEntity>

    @Query("SELECT * FROM theme_groups")
    abstract fun getAllThemeGroups(): Single<List<ThemeGroupEntity>>

    /**
     * Results follow rowid order, not the list. For uuids [b, a] stored as a then b, the list is
     * [a, b].
     */
    @Query("SELECT * FROM theme_groups WHERE uuid IN (:uuids) ORDER BY rowid ASC")
    abstract fun getThemeGroupByUuids(uuids: List<String>): Single<List<ThemeGroupEntity>>

    @Query("DELETE FROM theme_groups WHERE collection_handle == :collectionHandle")
    abstract fun deleteGroupsOfCollection(collectionHandle: String): Single<Int>

    @Query("SELECT * FROM theme_groups WHERE title == :title")
    abstract fun getThemeGroupByTitle(title: String): Single<ThemeGroupEntity>
}
