/*
 * Stores the looked-up plan as the set's defaultPlan, or null when the Optional is empty. It
 * returns the same plan set instance, now changed.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class DefaultPlanSetPlanAssigner(private val planSet: PlanSetModel)
    : (Optional<MembershipPlan>) -> PlanSetModel {
    override fun invoke(it: Optional<MembershipPlan>): PlanSetModel {
        planSet.defaultPlan = it.orNull()
        return planSet
    }

}
