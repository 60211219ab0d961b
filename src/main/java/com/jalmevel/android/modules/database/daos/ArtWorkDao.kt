/*
 * Room data-access object for the artworks table. It offers Rx Singles for bulk and group reads,
 * and a blocking uuid lookup wrapped into an OptionalResult Single on the IO scheduler. It also
 * has suspend variants for coroutine callers and an atomic delete-then-insert refresh.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ArtWorkDao : BaseDao<ArtWorkEntity> {

    @Query("SELECT * FROM artworks")
    abstract fun getArtWorks(): Single<List<ArtWorkEntity>>

    @Query("SELECT * FROM artworks WHERE uuid IN (:ids)")
    abstract fun getAllArtWorkForGroup(ids: List<String>): Single<List<ArtWorkEntity>>

    @Query("DELETE FROM artworks")
    abstract fun deleteAllArtWorks()

    /**
     * Wraps the blocking getArtWorkByUuid through createOptionalResultSingle and subscribes on
     * Schedulers.io(), so the query does not run on the caller's thread.
     */
    fun getArtWorkByUuidSingle(uuid: String):
            Single<OptionalResult<ArtWorkEntity>> {
        return Single.create(createOptionalResultSingle { getArtWorkByUuid(uuid) })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Blocking query. It is meant to be reached through getArtWorkByUuidSingle, which runs it on
     * the IO scheduler.
     */
    @Query("SELECT * FROM artworks WHERE uuid == :id")
    abstract fun getArtWorkByUuid(id: String): ArtWorkEntity

    @Query("SELECT * FROM artworks WHERE uuid IN (:uuids)")
    abstract suspend fun getArtworkByUuids(uuids: List<String>): List<ArtWorkEntity>

    /**
     * The nullable return lets coroutine callers test for a missing uuid directly, without
     * OptionalResult.
     */
    @Query("SELECT * FROM artworks WHERE uuid == :id")
    abstract suspend fun getArtWorkByUuidSuspend(id: String): ArtWorkEntity?

    @Transaction
    open fun deleteAndInsert(data: List<ArtWorkEntity>) {
        // The delete happens inside the same transaction as insertList, so a failed insert rolls
        // back the delete.
        deleteAllArtWorks()
        insertList(data)
    }
}
