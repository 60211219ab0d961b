/*
 * Converts plan entities to MembershipPlan objects through ObjectTypeAdapters.fromObjectTo, then
 * returns a new list made by toList.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetPlansByUuidOnce2 : (List<MembershipPlanEntity>) -> List<MembershipPlan> {
    override fun invoke(it: List<MembershipPlanEntity>): List<MembershipPlan> {
        val plans: List<MembershipPlan> = ObjectTypeAdapters.fromObjectTo(it)
        // toList builds a separate list, so the caller does not hold the list the adapter
        // returned.
        return plans.toList()
    }

}
