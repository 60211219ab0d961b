/*
 * Turns the server's unsubscribe result into the user's subscription. On success it stores the
 * returned membership, waits for the subscription list step, and then reports the server's
 * subscription. On failure it reports the subscription given at construction.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Single
import io.reactivex.SingleSource

internal class UnsubscribeFromPlanHandler(private val repository: SubscriptionRepository,
                                          private val subscription: UserSubscription?)
    : (Data<UserSubscriptionUnsubscribeResponse, DataError>) -> SingleSource<out Data<UserSubscription, DataError>> {
    /**
     * The insert runs on the IO scheduler, and the list step and the mapper run only after it
     * succeeds, so an insert error ends the chain as an error.
     */
    override fun invoke(response: Data<UserSubscriptionUnsubscribeResponse, DataError>) =
            if (response.isSuccessful) {
                repository.userMembershipDao
                        .insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(response.result.userSubscription))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMap(UnsubscribeJalmevelSubscriptionsLister(repository))
                        .map(UnsubscribeResultMapper(response))
            } else {
                // On failure the result keeps the caller's subscription, which may be null, with
                // isSuccessful false and the server's error.
                Single.just(Data<UserSubscription, DataError>(false, subscription, response.error))
            }
}
