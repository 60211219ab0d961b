/*
 * Pairs an optional plan with the plan group captured at construction. PlanGroupSingleMapper uses
 * it to keep the group attached to a plan it has just loaded.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

class PairWithPlanGroup(
    private val planGroup: MembershipPlanGroup
) : (Optional<MembershipPlan>) -> Pair<Optional<MembershipPlan>, MembershipPlanGroup> {
    override fun invoke(plan: Optional<MembershipPlan>): Pair<Optional<MembershipPlan>, MembershipPlanGroup> =
        plan to planGroup
}
