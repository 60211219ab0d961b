package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single

/**
 * Groups keep their members in the special_place_uuids text column. Finding the groups of one
 * place is therefore a LIKE substring match, not a list lookup, and any % or _ in the given id
 * acts as a wildcard.
 */
@Dao
@JvmDefaultWithoutCompatibility
abstract class SpecialPlacesGroupDao : BaseDao<SpecialPlacesGroupEntity> {

    /**
     * Get all special places group data
     * @return Single list of SpecialPlacesGroupEntity
     */
    @Query("SELECT * FROM special_places_groups")
    abstract fun getArtWorkGroups(): Single<List<SpecialPlacesGroupEntity>>

    /**
     * Get special places groups from the given list of uuids
     * @param ids - uuids of the group entities to return
     * @return - all given group entities
     */
    @Query("SELECT * FROM special_places_groups WHERE uuid IN (:ids)")
    abstract fun getArtWorkGroupsByUuids(ids: List<String>): Single<List<SpecialPlacesGroupEntity>>

    /**
     * Get a special places group entity by uuid
     * @param id - uuid of the group to retrieve
     * @return SpecialPlacesGroupEntity
     */
    @Query("SELECT * FROM special_places_groups WHERE uuid == :id")
    abstract fun getArtWorkGroupsByUuid(id: String): SpecialPlacesGroupEntity

    /**
     * This runs on the io scheduler because Room refuses main-thread queries. OptionalResult
     * covers an unknown uuid.
     */
    fun getArtWorkGroupByUuidSingle(uuid: String): Single<OptionalResult<SpecialPlacesGroupEntity>> =
        Single.create(createOptionalResultSingle { getArtWorkGroupsByUuid(uuid) })
            .subscribeOn(BaseRxSchedulers.io)

    /**
     * Given a special place uuid, find the groups that this special place is in
     * @param artworkId - uuid of the special place to find
     * @return - Single list of SpecialPlacesGroupEntity
     */
    @Query("SELECT * FROM special_places_groups WHERE special_place_uuids LIKE '%' || :artworkId || '%'")
    abstract fun getArtWorkGroupsByIllustration(artworkId: String): Single<List<SpecialPlacesGroupEntity>?>

    /**
     * Delete all groups and insert the given group data as a transaction
     * @param data - new group data which will replace the old data
     */
    @Transaction
    open fun deleteAndInsert(data: List<SpecialPlacesGroupEntity>) {
        // Runs in one transaction, so groups missing from data are removed and a failed insert
        // restores the old rows.
        deleteAllArtWorkGroups()
        insertList(data)
    }

    /**
     * Delete all special places group data
     */
    @Query("DELETE FROM special_places_groups")
    abstract fun deleteAllArtWorkGroups()
}
