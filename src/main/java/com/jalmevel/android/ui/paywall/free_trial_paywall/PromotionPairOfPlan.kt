/*
 * Pairs a fetched promotion with the plan given at construction. The plan Optional passes through
 * as is, even when empty, matching the pair PromotionErrorPair builds on failure.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.promotions.Promotion
import io.reactivex.functions.Function

internal class PromotionPairOfPlan(private val plan: Optional<MembershipPlan>) : Function<Optional<Promotion>, Pair<Optional<MembershipPlan>, Optional<Promotion>>> {
    override fun apply(promotion: Optional<Promotion>): Pair<Optional<MembershipPlan>, Optional<Promotion>> {
        return Pair(plan, promotion)
    }
}
