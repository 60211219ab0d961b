package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.entities.SpecialPlaceEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class SpecialPlaceDao : BaseDao<SpecialPlaceEntity> {

    /**
     * Get All special places
     * @return - Single - list of SpecialPlaceEntity
     */
    @Query("SELECT * FROM special_places")
    abstract fun getSpecialPlace(): Single<List<SpecialPlaceEntity>>

    /**
     * Get Special places by list of special place uuids
     * @param ids - list of special place uuids
     * @return - all SpecialPlaceEntity entities in the list of ids
     */
    @Query("SELECT * FROM special_places WHERE uuid IN (:ids)")
    abstract fun getSpecialPlaces(ids: List<String>): Single<List<SpecialPlaceEntity>>

    /**
     * Get special place information by uuid
     * @param id - uuid of the Special Place entity to find
     * @return SpecialPlaceEntity structure
     */
    @Query("SELECT * FROM special_places WHERE uuid == :id")
    abstract fun getSpecialPlaceUuid(id: String): SpecialPlaceEntity

    /**
     * This runs on the io scheduler because Room refuses blocking queries on the main thread.
     * OptionalResult covers a uuid that matches no row.
     */
    fun getSpecialPlaceByUuidSingle(uuid: String): Single<OptionalResult<SpecialPlaceEntity>> =
        Single.create(createOptionalResultSingle { getSpecialPlaceUuid(uuid) })
            .subscribeOn(BaseRxSchedulers.io)

    /**
     * Delete all current special places, and insert special place data as a single transaction
     * @param data - new Special Place data
     */
    @Transaction
    open fun deleteAndInsert(data: List<SpecialPlaceEntity>) {
        // The delete and insert share one transaction, so places missing from data are dropped for
        // good. If the insert throws, the old rows come back.
        deleteAllSpecialPlaces()
        insertList(data)
    }

    /**
     * Delete all current Special Places
     */
    @Query("DELETE FROM special_places")
    abstract fun deleteAllSpecialPlaces()
}
