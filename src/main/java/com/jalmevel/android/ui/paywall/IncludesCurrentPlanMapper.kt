/*
 * Maps a plan set to its default plan, which may be null, after flagging whether its plan ids hold
 * the presenter's current active plan id.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class IncludesCurrentPlanMapper(
    private val presenter: MembershipPaywallPresenter
) : (PlanSetModel) -> MembershipPlan? {
    override fun invoke(it: PlanSetModel): MembershipPlan? {
        // The flag is only ever set here and never cleared to false.
        if (it.planIds.contains(presenter.options.currentActivePlanId))
            it.includesCurrentPlan = true

        return it.defaultPlan
    }
}
