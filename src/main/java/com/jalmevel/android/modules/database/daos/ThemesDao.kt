/*
 * Room data-access object for the themes table, reading all themes, themes for a list of uuids, or
 * one theme by uuid, and deleting a collection's themes. Only getThemeByUuidSingle is written by
 * hand: it wraps the blocking single-row query in createOptionalResultSingle and subscribes it on
 * the RxJava io scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ThemesDao : BaseDao<ThemeEntity> {
    @Query("SELECT * FROM themes")
    abstract fun getAllThemes(): Single<List<ThemeEntity>>

    /**
     * Rows come back in table rowid order, not in the order of the given uuid list, and uuids with
     * no row are simply missing.
     */
    @Query("SELECT * FROM themes WHERE uuid IN (:uuid) ORDER BY rowid ASC")
    abstract fun getThemeByUuids(uuid: List<String>): Single<List<ThemeEntity>>

    @Query("SELECT * FROM themes WHERE uuid == :uuid")
    abstract fun getThemeByUuid(uuid: String): ThemeEntity

    fun getThemeByUuidSingle(uuid: String): Single<OptionalResult<ThemeEntity>> {
        return Single.create(createOptionalResultSingle {
            getThemeByUuid(uuid)
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Emits the number of rows deleted, which is 0 when no theme has this collection handle.
     */
    @Query("DELETE FROM themes WHERE collection_handle == :collectionHandle")
    abstract fun deleteThemesOfCollection(collectionHandle: String): Single<Int>

}
