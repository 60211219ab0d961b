/*
 * Turns any failure into a triple that keeps the stored plan and group and has an empty promotion.
 * The result has the same shape PlanGroupWithPromotion builds, so both paths produce the same
 * type.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.promotions.Promotion

import kotlin.Pair
import kotlin.Triple

class PlanGroupWithEmptyPromotion(
    private val pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup>
) : (Throwable) -> Triple<Optional<MembershipPlan>, MembershipPlanGroup, Optional<Promotion>> {
    /**
     * The throwable is ignored. Optional.of(null) produces an Optional with no value.
     */
    override fun invoke(throwable: Throwable): Triple<Optional<MembershipPlan>, MembershipPlanGroup, Optional<Promotion>> =
        Triple(pair.first, pair.second, Optional.of(null))
}
