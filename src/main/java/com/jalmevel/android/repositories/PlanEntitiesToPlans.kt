/*
 * Converts a list of plan database entities into network MembershipPlan objects through the
 * generic ObjectTypeAdapters.fromObjectTo, then gathers the result into a List with toList().
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PlanEntitiesToPlans : Function<List<MembershipPlanEntity>, List<MembershipPlan>> {
    override fun apply(it: List<MembershipPlanEntity>): List<MembershipPlan> {
        return ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(it).toList()
    }
}
