/*
 * Produces a copy of the held plan with its scheduled plan set to the looked-up plan, or to null
 * when the lookup found none.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.functions.Function

internal class PlanWithScheduledPlanCopy(private val plan: MembershipPlan) : Function<Optional<MembershipPlan>, MembershipPlan> {
    override fun apply(it: Optional<MembershipPlan>): MembershipPlan = plan.copy(scheduledPlan = it.orNull())
}
