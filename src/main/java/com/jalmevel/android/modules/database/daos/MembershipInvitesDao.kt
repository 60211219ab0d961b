/*
 * Reads and clears the membership_invites table: a Flowable of all invites, a uuid lookup wrapped
 * as a Single of OptionalResult on the IO scheduler, and a delete of every row.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class MembershipInvitesDao : BaseDao<MembershipInviteEntity> {

    /**
     * Room re-emits the whole list whenever membership_invites changes, so subscribers see inserts
     * and deletes without querying again.
     */
    @Query("SELECT * FROM membership_invites")
    abstract fun getMembershipInvitesFlowable(): Flowable<List<MembershipInviteEntity>>

    fun getMembershipInviteByUuidSingle(uuid: String): Single<OptionalResult<MembershipInviteEntity>> =
        Single.create(createOptionalResultSingle { getMembershipInviteByUuid(uuid) })
            .subscribeOn(Schedulers.io())

    @Query("SELECT * FROM membership_invites WHERE uuid == :uuid")
    abstract fun getMembershipInviteByUuid(uuid: String): MembershipInviteEntity

    /**
     * Emits the number of rows removed, which is zero on an empty table.
     */
    @Query("DELETE FROM membership_invites")
    abstract fun deleteAllInvites(): Single<Int>
}
