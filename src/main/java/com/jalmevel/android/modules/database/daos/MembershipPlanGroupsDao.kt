/*
 * Serves the plan group flagged as the main trial in three forms: a plain Single, an
 * OptionalResult Single built from a blocking query run on the IO scheduler, and a Flowable list.
 * It also reads or deletes every group.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class MembershipPlanGroupsDao : BaseDao<MembershipPlanGroupEntity> {

    /**
     * is_main_trial is stored as an integer, so 1 means true; with Room's RxJava support this
     * Single ends in an error when no row matches.
     */
    @Query("SELECT * FROM membership_plan_groups WHERE is_main_trial == 1")
    abstract fun getTrialPlanGroup(): Single<MembershipPlanGroupEntity>

    @Query("SELECT * FROM membership_plan_groups WHERE is_main_trial == 1")
    abstract fun getTrialPlanGroupOptional(): MembershipPlanGroupEntity

    fun getTrialPlanGroupOptionalSingle(): Single<OptionalResult<MembershipPlanGroupEntity>> = Single.create(
        createOptionalResultSingle { getTrialPlanGroupOptional() }
    ).subscribeOn(Schedulers.io())

    /**
     * The list form returns every flagged row, so several main-trial groups all appear here, and
     * it re-emits on each table change.
     */
    @Query("SELECT * FROM membership_plan_groups WHERE is_main_trial == 1")
    abstract fun getTrialPlanGroupFlowable(): Flowable<List<MembershipPlanGroupEntity>>

    @Query("DELETE FROM membership_plan_groups")
    abstract fun deleteMembershipPlanGroups(): Single<Int>

    @Query("SELECT * FROM membership_plan_groups")
    abstract fun getAllMembershipPlanGroups(): Single<List<MembershipPlanGroupEntity>>
}
