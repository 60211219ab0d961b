/*
 * Resolves the plan a membership is scheduled to move to. It returns the original plan copied with
 * that scheduled plan attached, through PlanWithScheduledPlanCopy.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The subscription must be present, since apply calls get() on it; ActiveSubscriptionPlanLoader
 * only builds this lookup for a present, active subscription.
 */
internal class ScheduledPlanLookup(
    private val model: MemberTabViewModel,
    private val subscription: Optional<UserSubscription>
) : Function<MembershipPlan, SingleSource<out MembershipPlan>> {
    // A pending plan change on the subscription takes precedence over the plan's own scheduled plan.
    override fun apply(plan: MembershipPlan) = model
        .subscriptionRepository
        .getPlanByUuidOnce(subscription.get().scheduledPlanChange?.toPlanId ?: plan.scheduledPlanId)
        .map(PlanWithScheduledPlanCopy(plan))
}
