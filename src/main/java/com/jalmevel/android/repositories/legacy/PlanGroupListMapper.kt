/*
 * Maps stored plan group entities to plan group objects with one call to the generic adapter, so
 * the mapping can serve as a step in a reactive chain.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal class PlanGroupListMapper : (List<MembershipPlanGroupEntity>) -> List<MembershipPlanGroup> {

    override fun invoke(it: List<MembershipPlanGroupEntity>): List<MembershipPlanGroup> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }

}
