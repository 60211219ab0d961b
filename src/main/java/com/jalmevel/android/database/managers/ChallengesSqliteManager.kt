/*
 * Wraps Room DAO calls for ChallengeModel rows in RxJava Singles. Batch writes emit the caller's
 * own list rather than any DAO result, and only saveChallenge moves its write onto the IO
 * scheduler.
 */
package com.jalmevel.android.database.managers

import com.jalmevel.android.database.entities.ChallengeModel
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single

class ChallengesSqliteManager : BaseDb() {

    private val challengeDao = tnRoomDatabase.challengeModelDao()

    /**
     * Null or empty input emits an empty list without touching the DAO.
     */
    fun dinsertChallenges(challengeModels: List<ChallengeModel>?): Single<Collection<ChallengeModel>> {
        if (challengeModels.isNullOrEmpty()) return Single.just(emptyList())

        return Single.fromCallable {
            challengeDao.dinsertItems(challengeModels)
        }.map { challengeModels }
    }

    fun getChallengeByHandleOnce(challengeHandle: String): Single<ChallengeModel> {
        return tnRoomDatabase.challengeModelDao().getItemByHandleAsRxSingle(challengeHandle)
    }

    fun getChallengeByIdOnce(challengeId: String): Single<ChallengeModel> {
        return tnRoomDatabase.challengeModelDao().getItemByIdAsRxSingle(challengeId)
    }

    /**
     * Lazy: the insert runs only on subscription.
     */
    fun saveChallenge(challengeModel: ChallengeModel): Single<*> {
        return Single.fromCallable { challengeDao.insertItem(challengeModel) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
