/*
 * Clears the stored membership plan groups, then builds a plan list from the response's
 * membershipPlanGroups and planSetModels through four numbered Part steps. The last step also
 * takes the free-trial eligibility result. The output pairs the unchanged response with that list,
 * which is the input type MembershipPairHandler takes.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource

class ServerResponseHandler(private val repository: SubscriptionRepository) : (@ParameterName(name = "serverResponse") Data<TNSubscriptionsResponse, DataError>) -> SingleSource<out Pair<Data<TNSubscriptionsResponse, DataError>, ArrayList<MembershipPlan>>> {
    override fun invoke(serverResponse: Data<TNSubscriptionsResponse, DataError>): SingleSource<out Pair<Data<TNSubscriptionsResponse, DataError>, ArrayList<MembershipPlan>>> {
        // Both fields are read once here, and this same pair is given to Part1 and Part2.
        val pair = Pair(serverResponse.result.membershipPlanGroups, serverResponse.result.planSetModels)

        return repository.membershipPlanGroupsDao
                .deleteMembershipPlanGroups()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap(SubscriptionRepositoryJalmevelSubscriptions7Part1(pair, repository))
                .map(SubscriptionRepositoryJalmevelSubscriptions7Part2(pair))
                .flatMap(SubscriptionRepositoryJalmevelSubscriptions7Part3(repository))
                .flatMap {
                    // Eligibility is checked only after Part3's Single succeeds, and Part4 is
                    // built with Part3's output and then maps the check's result.
                    repository.checkIfUserIsEligibleForFreeTrial()
                            .map(SubscriptionRepositoryJalmevelSubscriptions7Part4(it))
                }
                .map {
                    Pair(serverResponse, it)
                }
    }
}
