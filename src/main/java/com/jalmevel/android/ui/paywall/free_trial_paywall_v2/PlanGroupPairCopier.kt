/*
 * Makes a new pair from a stored plan/group pair, keeping the group and putting the given plan,
 * wrapped as present, in the first slot.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import kotlin.Pair

class PlanGroupPairCopier(
    private val pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup>
) : (MembershipPlan) -> Pair<Optional<MembershipPlan>, MembershipPlanGroup> {
    /**
     * Pair.copy returns a new pair and leaves the captured one unchanged.
     */
    override fun invoke(plan: MembershipPlan): Pair<Optional<MembershipPlan>, MembershipPlanGroup> =
        pair.copy(first = Optional.of(plan))
}
