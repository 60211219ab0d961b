/*
 * Translates a plan set in place with the presenter's translationManager and passes the same
 * instance on.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

internal class TranslatePlanSet(private val outer: MembershipPlansOfPlanSets) :
    Function<PlanSetModel, PlanSetModel> {
    @Throws(Exception::class)
    override fun apply(it: PlanSetModel) = it.apply { translate(outer.presenter.translationManager) }
}
