/*
 * Reads and deletes rows of the membership_plans table through Room-generated queries, while
 * inserts and other writes come from BaseDao. Each query is offered in one calling style: an
 * RxJava Single or Flowable, a suspend function, or a plain blocking call. The two hand-written
 * methods turn blocking lookups into Singles of OptionalResult that subscribe on the io scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class MembershipPlansDao : BaseDao<MembershipPlanEntity> {

    /**
     * Wraps the blocking two-argument getMembershipPlanByHandle through
     * createOptionalResultSingle. The query runs only once something subscribes, and
     * subscribeOn(Schedulers.io()) moves it off the subscribing thread.
     */
    fun getMembershipPlanByHandleFlowable(handle: String, planPeriod: Int): Single<OptionalResult<MembershipPlanEntity>> {
        return Single.create(createOptionalResultSingle { getMembershipPlanByHandle(handle, planPeriod) }).subscribeOn(Schedulers.io())
    }

    fun getMembershipPlanByUuidSingle(uuid: String): Single<OptionalResult<MembershipPlanEntity>> {
        return Single.create(createOptionalResultSingle { getMembershipPlanByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    @Query("DELETE FROM membership_plans WHERE group_handle == :groupHandle")
    abstract fun deleteMembershipPlans(groupHandle: String): Single<Int>

    /**
     * Counts plans whose components text contains componentUuid anywhere, using wildcards joined
     * around the parameter; for example, a components value of x,abc,y gives 1 for abc.
     */
    @Query("SELECT COUNT() FROM membership_plans WHERE components LIKE '%' || :componentUuid || '%'")
    abstract fun isUnlimitedMembershipEligible(componentUuid: String): Single<Int>

    /**
     * Both handle and valid_months must match, so a handle stored with 1 and 12 month periods has
     * one row per period.
     */
    @Query("SELECT * FROM membership_plans WHERE handle == :handle AND valid_months == :planPeriod")
    abstract fun getMembershipPlanByHandle(handle: String, planPeriod: Int): MembershipPlanEntity

    @Query("SELECT * FROM membership_plans WHERE handle == :handle ")
    abstract suspend fun getMembershipPlanByHandle(handle: String): MembershipPlanEntity?

    @Query("SELECT * FROM membership_plans WHERE uuid == :uuid")
    abstract fun getMembershipPlanByUuid(uuid: String): MembershipPlanEntity

    @Query("SELECT * FROM membership_plans WHERE uuid IN ( :uuids )")
    abstract fun getMembershipPlansByUuid(uuids: List<String>): Single<List<MembershipPlanEntity>>

    @Query("SELECT * FROM membership_plans WHERE uuid == :uuid")
    abstract fun getMembershipPlanByUuidFlowable(uuid: String): Flowable<MembershipPlanEntity>

    /**
     * Room re-runs this query and emits the full list again whenever membership_plans changes.
     */
    @Query("SELECT * FROM membership_plans")
    abstract fun getMembershipPlansFlowable(): Flowable<List<MembershipPlanEntity>>

    @Query("SELECT * FROM membership_plans WHERE handle IN ( :handles )")
    abstract suspend fun getMembershipPlansByHandles(handles: List<String>): List<MembershipPlanEntity>?

    @Query("SELECT * FROM membership_plans WHERE uuid == :uuid")
    abstract suspend fun getMembershipPlanByUuidSuspend(uuid: String): MembershipPlanEntity?

    @Query("SELECT * FROM membership_plans WHERE change_plan_costs IS NOT NULL AND change_plan_costs!=''")
    abstract fun getMembershipPlansWithChangePlanCost(): Single<List<MembershipPlanEntity>>
}
