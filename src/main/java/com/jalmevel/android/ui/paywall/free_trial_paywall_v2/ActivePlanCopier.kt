/*
 * Copies the plan in the first slot of a stored plan/group pair, setting its active subscription
 * to the given plan, or to null when that Optional is empty.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import kotlin.Pair

class ActivePlanCopier(
    private val pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup>
) : (Optional<MembershipPlan>) -> MembershipPlan {
    /**
     * Assumes pair.first holds a plan; the group in the second slot is not used.
     */
    override fun invoke(subscription: Optional<MembershipPlan>): MembershipPlan =
        pair.first.get().copy(activeSubscription = subscription.orNull())
}
