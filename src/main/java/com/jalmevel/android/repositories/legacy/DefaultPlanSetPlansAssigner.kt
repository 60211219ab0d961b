/*
 * Replaces the set's plans with a new mutable copy of the loaded list, then returns the same plan
 * set instance.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class DefaultPlanSetPlansAssigner(private val planSet: PlanSetModel)
    : (List<MembershipPlan>) -> PlanSetModel {
    override fun invoke(it: List<MembershipPlan>): PlanSetModel {
        planSet.plans = it.toMutableList()
        return planSet
    }
}
