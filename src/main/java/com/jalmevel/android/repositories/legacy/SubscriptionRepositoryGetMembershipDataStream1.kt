/*
 * Converts a list of stored membership plan entities into MembershipPlan objects by handing the
 * whole list to ObjectTypeAdapters.fromObjectTo, as a reusable function object.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetMembershipDataStream1 : (List<MembershipPlanEntity>) -> List<MembershipPlan> {
    override fun invoke(it: List<MembershipPlanEntity>): List<MembershipPlan> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }

}
