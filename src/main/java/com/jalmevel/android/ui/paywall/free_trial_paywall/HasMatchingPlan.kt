package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Predicate

// Keeps plan sets that contain a plan whose default plan set is the plan set itself.
internal object HasMatchingPlan : Predicate<PlanSetModel> {
    /**
     * A plan with no payload is compared using an empty id.
     */
    override fun test(planSet: PlanSetModel) =
        planSet.plans.any { (it.payload?.defaultPlanSetId ?: "") == planSet.planSetId }
}
