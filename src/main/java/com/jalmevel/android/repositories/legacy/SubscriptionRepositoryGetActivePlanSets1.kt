/*
 * Converts MembershipPlanSetEntity rows into PlanSetModel objects through the generic
 * ObjectTypeAdapters.fromObjectTo, exposed as a singleton usable wherever a matching lambda is
 * expected.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetActivePlanSets1 : (List<MembershipPlanSetEntity>) -> List<PlanSetModel> {
    override fun invoke(it: List<MembershipPlanSetEntity>): List<PlanSetModel> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }

}
