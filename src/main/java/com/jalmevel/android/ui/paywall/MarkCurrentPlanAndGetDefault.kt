/*
 * Flags a plan set when its plan ids contain the presenter's current active plan id, then passes
 * on its default plan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class MarkCurrentPlanAndGetDefault(private val presenter: ManageMembershipPresenter) : (PlanSetModel) -> MembershipPlan? {

    override fun invoke(it: PlanSetModel): MembershipPlan? {
        // The flag is only ever set here and never cleared, so a set marked earlier stays marked.
        if (presenter.options.currentActivePlanId in it.planIds) {
            it.includesCurrentPlan = true
        }
        return it.defaultPlan
    }

}
