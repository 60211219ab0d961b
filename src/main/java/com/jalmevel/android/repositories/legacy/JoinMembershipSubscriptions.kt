/*
 * Ignores its Long input and collects every plan list emitted by the repository's subscription
 * stream into one list through toList, which emits only when that stream completes.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

import io.reactivex.SingleSource

internal class JoinMembershipSubscriptions(private val repository: SubscriptionRepository) : (Long) -> SingleSource<out List<List<MembershipPlan>>> {
    override operator fun invoke(it: Long) =
            repository.jalmevelSubscriptions
                    .toList()
}
