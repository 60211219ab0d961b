/*
 * Flattens every group's plans into one list, in group order and then plan order. Each plan object
 * is updated in place with its group's handle and priority, a sort id and a family-plan flag taken
 * from the plan sets.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.functions.Function

internal object MembershipPlanCollector : Function<Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>, ArrayList<MembershipPlan>> {
    override fun apply(planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>): ArrayList<MembershipPlan> {
        val result = ArrayList<MembershipPlan>()
        val planGroups = planGroupsAndSets.first
        val planSets = planGroupsAndSets.second
        // Ids of all plans that belong to a family plan set
        val setPlans = planSets
            ?.filter { it.planSetPayload?.isFamilyPlan == true }
            ?.map { it.planIds }
            ?.flatten() ?: emptyList()

        planGroups?.forEach {
            it.plans?.forEach { plan ->
                plan.planGroupHandle = it.handle
                plan.planGroupPriority = it.priority
                // A null payload gives sortId 0.
                plan.sortId = plan.payload?.upgradeOrder ?: 0
                // For example, if the family sets list ids 3 and 5, a plan with subscriptionId 5
                // gets a payload copy with isFamilyPlan true and one with 7 gets false; a null
                // payload stays null.
                plan.payload?.copy(isFamilyPlan = setPlans.contains(plan.subscriptionId))?.let { plan.payload = it }
                result.add(plan)
            }
        }
        return result
    }

}
