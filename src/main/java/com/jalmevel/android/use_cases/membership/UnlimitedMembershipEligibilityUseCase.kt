/*
 * Combines the unlimited-eligibility check with the user's credit count. Both are zipped into one
 * Single whose mapped result ignores them.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UnlimitedMembershipEligibilityUseCase @Inject constructor(
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {
    override fun getAction(): Single<Boolean> {
        val isMembershipCardPurchaseOk = subscriptionRepositoryRefactored
            .isEligibleToUnlimited().subscribeOn(Schedulers.io())
        // getUserCredits is read when getAction is called, on the caller's thread. subscribeOn
        // only affects emitting the value already read.
        val hasExistingCredits =
            Single.just(accountRepositoryRefactored.getUserCredits()).subscribeOn(Schedulers.io())
        // Zip waits for both sources, and an error from either ends the result with that error.
        return Singles.zip(isMembershipCardPurchaseOk, hasExistingCredits)
            // Always reports not eligible, whatever the zipped values are.
            .map { false }
    }
}
