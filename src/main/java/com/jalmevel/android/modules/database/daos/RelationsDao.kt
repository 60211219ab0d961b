/*
 * Reads and deletes rows of the relations table through Room-generated queries. Two wrappers reuse
 * the blocking getRelationByHandle. The first is an Rx Single that runs it on Schedulers.io()
 * inside createOptionalResultSingle. The second is a suspend function that logs any thrown
 * exception and returns null.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.RelationEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@Dao
@JvmDefaultWithoutCompatibility
abstract class RelationsDao : BaseDao<RelationEntity> {

    /**
     * Room expands the list into the IN clause. Uuids with no matching row are simply absent, and
     * the results follow weight order, not the order of uuids.
     */
    @Query("SELECT * FROM relations WHERE uuid IN (:uuids) ORDER BY weight ASC")
    abstract fun getRelationsByUuids(uuids: List<String>): Single<List<RelationEntity>>

    @Query("SELECT * FROM relations WHERE handle == :handle")
    abstract fun getRelationByHandle(handle: String): RelationEntity

    fun getRelationByHandleSingle(handle: String): Single<OptionalResult<RelationEntity>> {
        return Single.create<OptionalResult<RelationEntity>>(createOptionalResultSingle { getRelationByHandle(handle) }).subscribeOn(Schedulers.io())
    }

    // Yields null when the lookup fails instead of propagating the error.
    suspend fun getRelationByHandleSuspend(handle: String): RelationEntity? {
        // Nothing here switches the dispatcher, so the blocking query runs on whatever thread the
        // calling coroutine is using.
        return try {
            OptionalResult.of(getRelationByHandle(handle))
        } catch (exception: Exception) {
            // The error is logged with its cause, and a failed lookup returns null just like a
            // missing row.
            Timber.e(exception, "Error of operation with db")
            OptionalResult.empty<RelationEntity>()
        }.orNull()
    }

    @Query("DELETE FROM relations")
    abstract suspend fun deleteRelationsSuspend(): Int

    @Query("DELETE FROM relations")
    abstract fun deleteRelations(): Single<Int>

    /**
     * Returns the number of deleted rows, which is 0 when no row has this uuid.
     */
    @Query("DELETE FROM relations WHERE uuid == :uuid")
    abstract fun deleteRelationship(uuid: String): Single<Int>

}
