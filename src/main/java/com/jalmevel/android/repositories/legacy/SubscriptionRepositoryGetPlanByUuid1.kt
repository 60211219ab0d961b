/*
 * Converts one stored plan entity into a MembershipPlan by delegating directly to
 * MembershipAdapter.entityToMembershipPlan, packaged as a stateless function object.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetPlanByUuid1 : (MembershipPlanEntity) -> MembershipPlan {
    override fun invoke(membershipPlanEntity: MembershipPlanEntity): MembershipPlan {
        return ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(membershipPlanEntity)
    }

}
