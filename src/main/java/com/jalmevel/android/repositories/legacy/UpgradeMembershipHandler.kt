/*
 * Handles a membership upgrade response. On success it resets the upgrade offer screen, stores the
 * new membership, waits for the subscription list to load and then passes the original response
 * on. A failed response passes through untouched.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Single
import io.reactivex.SingleSource

internal class UpgradeMembershipHandler(private val repository: SubscriptionRepository)
    : (Data<UserSubscriptionsResponse, DataError>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
    override fun invoke(response: Data<UserSubscriptionsResponse, DataError>) =
            if (response.isSuccessful) {
                // This reset happens as soon as invoke runs, before the returned Single is
                // subscribed, and it stays in place even if the insert later fails.
                repository.resetMembershipUpgradeOfferScreen()
                repository.userMembershipDao
                        .insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(response.result
                                .userSubscription))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMap(UpgradeJalmevelSubscriptionsLister(repository))
                        .map(UpgradeResultMapper(response))
            } else {
                Single.just(response)
            }
}
