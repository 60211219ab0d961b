/*
 * Room data-access object for the artwork_groups table. Groups can be read by uuid, uuid list,
 * type or contained artwork id through Rx, blocking or suspend queries. The blocking uuid lookup
 * is exposed to Rx callers through getArtWorkGroupByUuidSingle, and the table is refreshed with an
 * atomic delete-then-insert.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ArtWorkGroupDao : BaseDao<ArtWorkGroupEntity> {

    @Query("SELECT * FROM artwork_groups")
    abstract fun getArtWorkGroups(): Single<List<ArtWorkGroupEntity>>

    @Query("SELECT * FROM artwork_groups WHERE uuid == :id")
    abstract fun getArtWorkGroupsByUuid(id: String): ArtWorkGroupEntity

    @Query("SELECT * FROM artwork_groups WHERE uuid == :id")
    abstract suspend fun getArtWorkGroupByUuidSuspend(id: String): ArtWorkGroupEntity?

    @Query("SELECT * FROM artwork_groups WHERE uuid IN (:ids)")
    abstract fun getArtWorkGroupsByUuids(ids: List<String>): Single<List<ArtWorkGroupEntity>>

    /**
     * Blocking and not wrapped, so the caller must already be off the main thread.
     */
    @Query("SELECT * FROM artwork_groups WHERE type == :type")
    abstract fun getArtWorkGroupsByType(type: Int): List<ArtWorkGroupEntity>

    /**
     * Matches when artworkId appears anywhere inside the stored artwork_ids text. For example,
     * artworkId "ab" matches a row whose artwork_ids is "xab,cd".
     */
    @Query("SELECT * FROM artwork_groups WHERE artwork_ids LIKE '%' || :artworkId || '%'")
    abstract fun getArtWorkGroupsByIllustration(artworkId: String): Single<List<ArtWorkGroupEntity>>

    @Query("SELECT * FROM artwork_groups WHERE uuid IN (:ids)")
    abstract suspend fun getArtWorkGroupsByUuidsSuspend(ids: List<String>): List<ArtWorkGroupEntity>

    @Query("DELETE FROM artwork_groups")
    abstract fun deleteAllArtWorkGroups()

    /**
     * Runs the blocking getArtWorkGroupsByUuid inside createOptionalResultSingle on
     * Schedulers.io().
     */
    fun getArtWorkGroupByUuidSingle(uuid: String):
            Single<OptionalResult<ArtWorkGroupEntity>> {
        return Single.create(createOptionalResultSingle { getArtWorkGroupsByUuid(uuid) })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Delete and insert share one transaction, so the table is either fully replaced or left
     * unchanged.
     */
    @Transaction
    open fun deleteAndInsert(data: List<ArtWorkGroupEntity>) {
        deleteAllArtWorkGroups()
        insertList(data)
    }
}
