/*
 * Converts stored membership plan entities back into MembershipPlan objects through
 * ObjectTypeAdapters, for use as a map step after plans are read.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.functions.Function

object PlanCostMapper : Function<List<MembershipPlanEntity>, List<MembershipPlan>> {
    override fun apply(it: List<MembershipPlanEntity>): List<MembershipPlan> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }
}
