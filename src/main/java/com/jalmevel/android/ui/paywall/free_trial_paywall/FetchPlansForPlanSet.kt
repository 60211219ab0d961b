/*
 * Loads every plan listed in a plan set's planIds and stores them on it with SetPlans, so the
 * HasPlans and HasMatchingPlan filters can inspect them.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FetchPlansForPlanSet(private val outer: MembershipPlansOfPlanSets) :
    Function<PlanSetModel, SingleSource<out PlanSetModel>> {
    override fun apply(planSet: PlanSetModel) =
        outer.presenter.subscriptionRepository.getPlansByUuidOnce(planSet.planIds)
            .map(SetPlans(planSet))
}
