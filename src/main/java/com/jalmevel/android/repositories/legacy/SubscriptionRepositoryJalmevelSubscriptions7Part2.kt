/*
 * Flattens the plan groups of the pair into one list of plans, in group order and then plan order.
 * Each plan's group handle, group priority, sort id and family flag are set in place. The ids
 * argument is ignored.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: collects the plans of all groups, filling in
 * their group, sort order and whether they belong to a family plan set.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions7Part2(val planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>?, ArrayList<PlanSetModel>?>) :
    Function1<List<Long>, ArrayList<MembershipPlan>> {
    override fun invoke(ids: List<Long>):
            ArrayList<MembershipPlan> {
        val insertLaptopsIntoDBSingle: ArrayList<MembershipPlan> = arrayListOf()
        val planGroups = planGroupsAndSets.first
        val plansSet = planGroupsAndSets.second
        // Family ids are the plan ids of every plan set whose payload marks a family plan. For
        // example, sets {family, [a, b]} and {not family, [c]} give [a, b].
        val familyIds: List<String> = plansSet?.filter {
            it.planSetPayload?.isFamilyPlan == true
        }?.flatMap { it.planIds }
            ?: emptyList()
        planGroups?.let {
            it.forEach {
                it.plans?.forEach { plan ->
                    plan.planGroupHandle = it.handle
                    plan.planGroupPriority = it.priority
                    // A plan without a payload or an upgradeOrder gets sort id 0.
                    plan.sortId = plan.payload?.upgradeOrder ?: 0
                    val isFamily = familyIds.contains(plan.subscriptionId)
                    // A null payload stays null, so that plan carries no family flag.
                    plan.payload = plan.payload?.copy(isFamilyPlan = isFamily)
                    insertLaptopsIntoDBSingle.add(plan)
                }
            }
        }
        return insertLaptopsIntoDBSingle
    }
}
