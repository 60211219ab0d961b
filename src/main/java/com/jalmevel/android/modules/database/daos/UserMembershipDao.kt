/*
 * Room data-access object for the user_membership table, reading the newest row by updated_at
 * overall, for one status, or within fixed status sets, as blocking calls, Flowables, a suspend
 * call or Singles. The two Single methods wrap a blocking query in createOptionalResultSingle and
 * subscribe it on the RxJava io scheduler, so the database read runs off the caller's thread.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class UserMembershipDao : BaseDao<UserMembershipEntity> {
    @Query("DELETE FROM user_membership")
    abstract fun deleteUserMemberships(): Single<Int>

    /**
     * No status filter applies here despite the name, so this returns the newest row by updated_at
     * across all statuses.
     */
    @Query("SELECT * FROM user_membership ORDER BY updated_at DESC LIMIT 1")
    abstract fun getLastUserMembershipByStatus(): UserMembershipEntity

    @Query("SELECT * FROM user_membership ORDER BY updated_at DESC LIMIT 1")
    abstract fun getLastUserMembershipByStatusFlowable(): Flowable<List<UserMembershipEntity>>

    fun getLastUserMembershipByStatusSingle(): Single<OptionalResult<UserMembershipEntity>> =
        Single.create(
            createOptionalResultSingle { getLastUserMembershipByStatus() }
        ).subscribeOn(Schedulers.io())

    /**
     * This query has no LIMIT, so Room maps only the first row, which is the newest match by
     * updated_at.
     */
    @Query("SELECT * FROM user_membership WHERE status==:status ORDER BY updated_at DESC")
    abstract fun getUserMembershipByStatus(status: String): UserMembershipEntity

    @Query("SELECT * FROM user_membership WHERE status==:status ORDER BY updated_at DESC")
    abstract suspend fun getUserMembershipByStatusSuspend(status: String): UserMembershipEntity?

    @Query("SELECT * FROM user_membership WHERE status==:status ORDER BY updated_at DESC LIMIT 1")
    abstract fun getUserMembershipByStatusFlowable(status: String): Flowable<List<UserMembershipEntity>>

    fun getUserMembershipByStatusSingle(status: String): Single<OptionalResult<UserMembershipEntity>> =
        Single.create(
            createOptionalResultSingle { getUserMembershipByStatus(status) }
        ).subscribeOn(Schedulers.io())

    /**
     * Matches only 'active' and 'cancelled', while getActiveUserMembership below also accepts
     * 'past_due'.
     */
    @Query("SELECT * FROM user_membership WHERE status=='active' OR status=='cancelled' ORDER BY updated_at DESC")
    abstract fun getActiveOrCancelledUserMembershipFlowable(): Flowable<UserMembershipEntity>

    @Query("SELECT * FROM user_membership WHERE status=='active' OR status=='past_due' OR status=='cancelled' ORDER BY updated_at DESC LIMIT 1")
    abstract fun getActiveUserMembership(): UserMembershipEntity?
}
