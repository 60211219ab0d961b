/*
 * Returns a copy of a subscription from the stream path with its active plan set from a plan
 * lookup.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal class LastSubscriptionStreamPlanMapper(private val userMembership: Optional<UserSubscription>) : (Optional<MembershipPlan>) -> Optional<UserSubscription> {

    override fun invoke(it: Optional<MembershipPlan>): Optional<UserSubscription> {
        // get() requires the captured subscription to be present; a missing plan leaves activePlan
        // null.
        return Optional.of(userMembership.get().copy(activePlan = it.orNull()))
    }

}
