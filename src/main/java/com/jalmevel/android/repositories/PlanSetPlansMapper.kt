/*
 * Stores the loaded plans in the given plan set as a new mutable list and emits that same set
 * instance.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

class PlanSetPlansMapper(private val planSet: PlanSetModel) : Function<List<MembershipPlan>, PlanSetModel> {
    override fun apply(plans: List<MembershipPlan>) = planSet.also { it.plans = plans.toMutableList() }
}
