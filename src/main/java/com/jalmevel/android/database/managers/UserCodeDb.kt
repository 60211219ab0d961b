/*
 * Deletes, observes and batch-saves UserCode rows through StorIO, with the queries built by
 * UserCodesTable.
 */
package com.jalmevel.android.database.managers

import com.pushtorefresh.storio3.Optional
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.jalmevel.android.database.tables.UserCodesTable
import com.jalmevel.android.objecttypes.promotions.UserCode
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class UserCodeDb : BaseDb() {

    /**
     * Emits the DeleteResult, which carries the number of rows removed.
     */
    fun deleteAll(): Single<DeleteResult> {
        return database.delete()
                .byQuery(UserCodesTable.getDeleteAllQuery())
                .prepare()
                .asRxSingle()
    }

    /**
     * Re-emits whenever StorIO is notified that the queried table changed. The Optional is empty
     * when no row matches the handle, and LATEST drops intermediate results if the subscriber
     * falls behind.
     */
    fun getUserCodeStream(handle: String): Flowable<Optional<UserCode>> {
        return database.get()
                .`object`(UserCode::class.java)
                .withQuery(UserCodesTable.getUserCodeByHandle(handle))
                .prepare()
                .asRxFlowable(BackpressureStrategy.LATEST)
    }

    fun saveUserCodes(userCode: List<UserCode>): Single<PutResults<UserCode>> {
        return database.put()
                .objects(userCode)
                .prepare()
                .asRxSingle()
    }
}
