/*
 * Maps any Long to a single result: every plan list that the repository's subscription stream
 * emits, gathered once that stream completes.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

import io.reactivex.SingleSource

internal class UnsubscribeJalmevelSubscriptionsLister(private val repository: SubscriptionRepository)
    : (Long) -> SingleSource<out List<List<MembershipPlan>>> {
    /**
     * The Long argument is unused, so each call builds a fresh query from the repository's stream.
     */
    override fun invoke(it: Long) =
            repository.jalmevelSubscriptions.toList()
}
