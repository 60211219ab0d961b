/*
 * Turns the result of an accept-invite request into a Single of Boolean. On success it waits for
 * the repository's subscription stream to emit once and then reports true. On failure it reports
 * false at once.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import io.reactivex.SingleSource

internal class AcceptMembershipInviteLambda(private val repository: SubscriptionRepository) :
    Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Boolean>> {
    override fun invoke(
        it: Data<TNSubscriptionsResponse, DataError>
    ): SingleSource<out Boolean> {
        return if (it.isSuccessful) {
            // firstOrError fails the Single if the stream completes without emitting, and the
            // emitted value itself is discarded.
            repository.jalmevelSubscriptions.firstOrError().map { true }
        } else {
            Single.just(it.isSuccessful)
        }
    }
}
