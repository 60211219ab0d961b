/*
 * Reads caption rows from the captions table by uuid. A single row comes from a blocking query
 * wrapped into an OptionalResult Single on the io scheduler, and several rows come from a
 * Room-generated Single; inserts are inherited from BaseDao.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single

/**
 * DAO to store captions
 */
@Dao
@JvmDefaultWithoutCompatibility
abstract class TemplateCaptionsDao : BaseDao<TemplateCaptionEntity> {
    @Query("SELECT * FROM captions WHERE uuid == :uuid")
    abstract fun getCaptionByUuid(uuid: String): TemplateCaptionEntity

    fun getCaptionByUuidSingle(uuid: String): Single<OptionalResult<TemplateCaptionEntity>> =
        Single.create(createOptionalResultSingle { getCaptionByUuid(uuid) })
            .subscribeOn(BaseRxSchedulers.io)

    /**
     * Uuids without a row are simply absent from the result, and an empty uuids list yields an
     * empty list.
     */
    @Query("SELECT * FROM captions WHERE uuid IN (:uuids)")
    abstract fun getCaptionsByUuids(uuids: List<String>): Single<List<TemplateCaptionEntity>>
}
