/*
 * Filter that drops plan sets whose fetched plans list is empty.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Predicate

internal object HasPlans : Predicate<PlanSetModel> {
    override fun test(planSet: PlanSetModel) = planSet.plans.isNotEmpty()
}
