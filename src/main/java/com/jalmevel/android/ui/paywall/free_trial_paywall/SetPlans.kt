/*
 * Replaces the plan set's plans with a new mutable list built from the fetched plans and returns
 * the same plan set.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

internal class SetPlans(private val planSet: PlanSetModel) :
    Function<List<MembershipPlan>, PlanSetModel> {
    @Throws(Exception::class)
    override fun apply(it: List<MembershipPlan>) = planSet.apply { plans = it.toMutableList() }
}
