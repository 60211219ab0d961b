/*
 * Looks up membership plan sets by uuid or handle, lists active sets, and deletes them all. The
 * uuid and handle lookups are blocking queries that the Single wrappers pass to
 * createOptionalResultSingle and subscribe on the IO scheduler, so callers get an OptionalResult
 * off their own thread.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class MembershipPlanSetsDao : BaseDao<MembershipPlanSetEntity> {

    @Query("SELECT * FROM membership_plan_sets WHERE uuid == :uuid")
    abstract fun getPlanSetByUuid(uuid: String): MembershipPlanSetEntity

    fun getPlanSetByUuidSingle(uuid: String): Single<OptionalResult<MembershipPlanSetEntity>> = Single.create(
        createOptionalResultSingle { getPlanSetByUuid(uuid) }
    ).subscribeOn(Schedulers.io())

    @Query("SELECT * FROM membership_plan_sets WHERE handle == :handle")
    abstract fun getPlanSetByHandle(handle: String): MembershipPlanSetEntity

    fun getPlanSetByHandleSingle(handle: String): Single<OptionalResult<MembershipPlanSetEntity>> = Single.create(
        createOptionalResultSingle { getPlanSetByHandle(handle) }
    ).subscribeOn(Schedulers.io())

    /**
     * The stream form re-emits the active list whenever membership_plan_sets changes; the Single
     * form below reads it once.
     */
    @Query("SELECT * FROM membership_plan_sets WHERE is_active == 1")
    abstract fun getAllActivePlanSetsStream(): Flowable<List<MembershipPlanSetEntity>>

    @Query("SELECT * FROM membership_plan_sets WHERE is_active == 1")
    abstract fun getAllActivePlanSets(): Single<List<MembershipPlanSetEntity>>

    /**
     * Emits the count of deleted rows; inactive sets are removed too, since there is no WHERE
     * clause.
     */
    @Query("DELETE FROM membership_plan_sets")
    abstract fun deleteAllPlanSets(): Single<Int>
}
