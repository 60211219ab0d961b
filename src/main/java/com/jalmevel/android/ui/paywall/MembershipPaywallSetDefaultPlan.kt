/*
 * Mapper that stores an optional plan lookup result as the captured set's defaultPlan and returns
 * that same set, so an empty Optional leaves defaultPlan null.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class MembershipPaywallSetDefaultPlan (
        private val planSet: PlanSetModel
) : (Optional<MembershipPlan>) -> PlanSetModel {

    override fun invoke(it: Optional<MembershipPlan>) =
            planSet.apply { defaultPlan = it.orNull() }
}
