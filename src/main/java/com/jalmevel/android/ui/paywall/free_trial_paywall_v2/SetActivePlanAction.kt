/*
 * Sets the given plan, or null when the Optional is empty, as the active plan of the captured user
 * subscription. It returns that same subscription Optional.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

class SetActivePlanAction(
    private val userMembership: Optional<UserSubscription>
) : (Optional<MembershipPlan>) -> Optional<UserSubscription> {
    override fun invoke(plan: Optional<MembershipPlan>): Optional<UserSubscription> {
        // Changes the captured subscription itself, so each call replaces the active plan set
        // before. Assumes the subscription Optional holds a value.
        userMembership.get().setActivePlan(plan.orNull())
        return userMembership
    }
}
