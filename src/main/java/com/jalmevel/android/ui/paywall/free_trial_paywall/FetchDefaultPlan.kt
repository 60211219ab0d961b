/*
 * Fetches each plan set's default plan and attaches it with SetDefaultPlan, emitting the same plan
 * set.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FetchDefaultPlan(private val outer: MembershipPlansOfPlanSets) :
    Function<PlanSetModel, SingleSource<out PlanSetModel>> {
    override fun apply(planSet: PlanSetModel) =
        outer.presenter.subscriptionRepository.getPlanByUuidOnce(planSet.defaultPlanId ?: planSet.planIds[0])
            .map(SetDefaultPlan(planSet))
}
