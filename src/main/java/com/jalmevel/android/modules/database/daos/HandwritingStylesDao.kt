/*
 * Looks up rows of the handwriting_styles table through Room, by uuid, by style_id, or all of them
 * ordered by sort_order. Each blocking single-row query has a companion that wraps it with
 * createOptionalResultSingle inside Single.create and subscribes on Schedulers.io(), so the query
 * runs only when subscribed and off the caller's thread.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class HandwritingStylesDao : BaseDao<com.jalmevel.android.modules.database.entities.HandwritingStyleEntity> {
    @Query("SELECT * FROM handwriting_styles WHERE uuid == :uuid")
    abstract suspend fun getHandwritingStyleByUuidSuspend(uuid: String): com.jalmevel.android.modules.database.entities.HandwritingStyleEntity

    /**
     * Single.create defers the call, so the uuid lookup runs once per subscription on the io
     * scheduler, not when this method is called.
     */
    fun getHandwritingStyleByUuidSingle(uuid: String): Single<OptionalResult<com.jalmevel.android.modules.database.entities.HandwritingStyleEntity>> = Single.create(createOptionalResultSingle { getHandwritingStyleByUuid(uuid) }).subscribeOn(Schedulers.io())
    @Query("SELECT * FROM handwriting_styles WHERE uuid == :uuid")
    abstract fun getHandwritingStyleByUuid(uuid: String): com.jalmevel.android.modules.database.entities.HandwritingStyleEntity

    /**
     * Room runs the query on subscription; an empty table emits an empty list.
     */
    @Query("SELECT * FROM handwriting_styles ORDER BY sort_order ASC")
    abstract fun getAllHandwritingStylesSorted(): Single<List<com.jalmevel.android.modules.database.entities.HandwritingStyleEntity>>

    fun getHandwritingStyleByStyleIdSingle(id: String): Single<OptionalResult<com.jalmevel.android.modules.database.entities.HandwritingStyleEntity>> = Single.create(createOptionalResultSingle { getHandwritingStyleByStyleId(id) }).subscribeOn(Schedulers.io())
    @Query("SELECT * FROM handwriting_styles WHERE style_id == :id")
    abstract fun getHandwritingStyleByStyleId(id: String): com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
}
