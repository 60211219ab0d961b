/*
 * Looks up rows of the membership_components table by uuid, by handle or by a list of uuids. Each
 * blocking single-row lookup has a Single wrapper that hands it to createOptionalResultSingle and
 * subscribes on the IO scheduler, so the query runs on an IO thread when subscribed and callers
 * receive an OptionalResult.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class MembershipComponentsDao : BaseDao<MembershipComponentEntity> {

    @Query("SELECT * FROM membership_components WHERE uuid == :uuid")
    abstract fun getComponentByUuid(uuid: String): MembershipComponentEntity

    @Query("SELECT * FROM membership_components WHERE handle == :handle")
    abstract suspend fun getComponentByHandleSuspend(handle: String): MembershipComponentEntity?

    @Query("SELECT * FROM membership_components WHERE handle == :handle")
    abstract fun getComponentByHandle(handle: String): MembershipComponentEntity

    /**
     * Room binds each uuid in the list as its own parameter; rows come back only for uuids that
     * exist, in no guaranteed order, and an empty list matches nothing.
     */
    @Query("SELECT * FROM membership_components WHERE uuid IN ( :uuids )")
    abstract fun getMembershipComponentsByUuid(uuids: List<String>): Single<List<MembershipComponentEntity>>

    fun getComponentByHandleSingle(handle: String): Single<OptionalResult<MembershipComponentEntity>> = Single.create(
        createOptionalResultSingle { getComponentByHandle(handle) }
    ).subscribeOn(Schedulers.io())

    fun getComponentByUuidSingle(uuid: String): Single<OptionalResult<MembershipComponentEntity>> = Single.create(
        createOptionalResultSingle { getComponentByUuid(uuid) }
    ).subscribeOn(Schedulers.io())
}
