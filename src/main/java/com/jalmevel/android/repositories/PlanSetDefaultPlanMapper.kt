/*
 * Sets the loaded default plan on the plan set given at construction and emits that same instance.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

class PlanSetDefaultPlanMapper(private val planSet: PlanSetModel) : Function<Optional<MembershipPlan>, PlanSetModel> {
    /**
     * An empty Optional sets defaultPlan to null.
     */
    override fun apply(defaultPlan: Optional<MembershipPlan>) = planSet.also { it.defaultPlan = defaultPlan.orNull() }
}
