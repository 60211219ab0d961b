/*
 * Picks a plan set's default plan for MembershipPlansFlow. A null defaultPlan makes !! throw
 * inside map, which errors the whole flow.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.functions.Function

object DefaultPlanExtractor : Function<PlanSetModel, MembershipPlan> {
    override fun apply(session: PlanSetModel): MembershipPlan {
        return session.defaultPlan!!
    }
}
