/*
 * Turns the repository's jalmevelSubscriptions stream into a Single by collecting every emitted
 * plan list into one list; the Long argument is ignored.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.SingleSource

class JalmevelSubscriptionsToList(private val repository: SubscriptionRepository) : (@kotlin.ParameterName(name = "it") Long) -> SingleSource<out List<List<MembershipPlan>>> {
    override fun invoke(it: Long): SingleSource<out List<List<MembershipPlan>>> {
       return  repository.jalmevelSubscriptions
                .toList()
    }
}
