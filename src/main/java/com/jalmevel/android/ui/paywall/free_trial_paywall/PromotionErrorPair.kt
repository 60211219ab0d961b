/*
 * Maps any throwable to the plan given at construction, paired with Optional.of(null) for the
 * promotion. The throwable is ignored, and the pair has the same shape that PromotionPairOfPlan
 * produces.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.promotions.Promotion
import io.reactivex.functions.Function

internal class PromotionErrorPair(private val plan: Optional<MembershipPlan>) : Function<Throwable, Pair<Optional<MembershipPlan>, Optional<Promotion>>> {
    override fun apply(throwable: Throwable): Pair<Optional<MembershipPlan>, Optional<Promotion>> {
        return Pair(plan, Optional.of<Promotion>(null))
    }

}
