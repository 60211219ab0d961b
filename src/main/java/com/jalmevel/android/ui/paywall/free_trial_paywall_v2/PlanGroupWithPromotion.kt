/*
 * Adds a promotion result to a stored plan/group pair to form a triple, leaving the plan and group
 * as they were. PlanGroupWithEmptyPromotion builds the same triple when a failure occurs.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.promotions.Promotion

import kotlin.Pair
import kotlin.Triple

class PlanGroupWithPromotion(
    private val pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup>
) : (Optional<Promotion>) -> Triple<Optional<MembershipPlan>, MembershipPlanGroup, Optional<Promotion>> {
    /**
     * An empty promotion Optional is passed through unchanged.
     */
    override fun invoke(promotion: Optional<Promotion>): Triple<Optional<MembershipPlan>, MembershipPlanGroup, Optional<Promotion>> =
        Triple(pair.first, pair.second, promotion)
}
