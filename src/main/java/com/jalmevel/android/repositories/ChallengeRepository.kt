/*
 * Wraps the challenge API and local SQLite storage behind RxJava Singles. Completing an attempt
 * calls the API, then saves the returned challenge locally when the call succeeded with a result,
 * and passes the original response on. Fetching all challenges runs only for a signed-in user and
 * stores each successful result's challenges. Lookups by handle or id read SQLite.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.database.entities.ChallengeModel
import com.jalmevel.android.database.managers.ChallengesSqliteManager
import com.jalmevel.android.network.entities.requests.membership.MembershipRequest
import com.jalmevel.android.network.entities.responses.challenge.ApiStartChallengeAttemptResponse
import com.jalmevel.android.network.managers.ChallengesApiManager
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Single

class ChallengeRepository {

    private val challengesApiManager = ChallengesApiManager()
    private val challengesSqliteManager = ChallengesSqliteManager()
    /**
     * This is resolved when the object is constructed, so ApplicationController.instance must
     * already be set before any ChallengeRepository is created.
     */
    private val accountRepository = EntryPoints.get(ApplicationController.instance, Deps::class.java).accountRepository()

    /**
     * This lets this class, which Hilt does not build, fetch the singleton AccountRepository.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun accountRepository(): AccountRepository
    }

    fun completeChallengeAttempt(challengeId: String,
                                 attemptId: String,
                                 membershipRequest: MembershipRequest)
            : Single<Data<ApiStartChallengeAttemptResponse, DataError>> {

        return challengesApiManager
                .completeChallengeAttempt(challengeId, attemptId, membershipRequest = membershipRequest)
                .flatMap { response ->
                    return@flatMap if (response.isSuccessful && response.result != null) {
                        // Mapping back to the response keeps the API result as the emitted value,
                        // but a failed save errors the whole Single.
                        challengesSqliteManager
                                .saveChallenge(response.result!!.challenge)
                                .map { response }
                    } else {
                        // the challenge is only stored when the call succeeded with a result
                        Single.just(response)
                    }
                }
    }

    /**
     * The result is either a list from toList or a Boolean false, so callers cannot rely on one
     * element type.
     */
    fun getAllChallengesFromApi(): Single<*> =
            if (accountRepository.isUserSignedIn) {
                challengesApiManager
                        .getChallengesFromApi()
                        .toFlowable()
                        .filter { it.isSuccessful }
                        .flatMapSingle {
                            return@flatMapSingle if (it.result != null) {
                                challengesSqliteManager.dinsertChallenges(it.result!!.challenges)
                            } else {
                                // Emitting true keeps one list element per successful response
                                // even when nothing was stored.
                                Single.just(true)
                            }
                        }
                        .toList()
            } else {
                Single.just(false)
            }

    fun getChallengeByHandleOnce(challengeHandle: String): Single<ChallengeModel> =
            challengesSqliteManager
                    .getChallengeByHandleOnce(challengeHandle)
                    .observeOn(BaseRxSchedulers.schedulerIoV2)

    fun getChallengeByIdOnce(challengeId: String): Single<ChallengeModel> =
            challengesSqliteManager
                    .getChallengeByIdOnce(challengeId)
                    .observeOn(BaseRxSchedulers.schedulerIoV2)
}

const val START_CHALLENGE_FAIL_CODE = 0
