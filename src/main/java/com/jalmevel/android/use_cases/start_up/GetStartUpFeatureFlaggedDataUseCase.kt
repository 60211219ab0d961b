/*
 * Runs the start-up fetches for a signed-in user: device registration if needed, then user facts,
 * then user credits, each step starting only after the previous one succeeds. Signed-out users get
 * an already-completed Completable, so nothing is requested.
 */
package com.jalmevel.android.use_cases.start_up

import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Completable
import javax.inject.Inject

class GetStartUpFeatureFlaggedDataUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val accountRepository: AccountRepository,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) :
    ReactiveUseCase.CompletableNoParamsUseCase {
    override fun getAction(): Completable {

        if (!accountRepository.isUserSignedIn) {
            return Completable.complete()
        }
        val startUpCall = Completable.complete()

        val deviceAndCreditCall =
            deviceRepository.registerDeviceIfNeeded()
                .flatMap {
                    accountRepositoryRefactored.fetchUserFacts()
                }
                .flatMap {
                    accountRepositoryRefactored.fetchUserCredits()
                }
                .flatMapCompletable{
                    // startUpCall is already complete, so this only turns the credits result into
                    // completion; any earlier error still propagates.
                    startUpCall
                }

        return deviceAndCreditCall

    }


}
