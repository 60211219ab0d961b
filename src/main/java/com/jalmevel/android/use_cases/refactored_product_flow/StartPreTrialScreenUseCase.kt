/*
 * Decides whether the pre-trial screen starts. It emits true only when the user is eligible for a
 * free trial and the pre-trial experiment value is true.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class StartPreTrialScreenUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val experimentsRepository: ExperimentsRepository
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    override fun getAction(): Single<Boolean> {
            // The experiment is fetched only after eligibility resolves, even for ineligible
            // users. The pair carries both values into the final AND.
            return subscriptionRepository.checkIfUserIsEligibleForFreeTrial()
                .flatMap { isEligible -> experimentsRepository.getPreTrialScreenExperiment().map { Pair(isEligible, it) } }
                .map { it.second && it.first }

        }
}
