/*
 * Filters a fetched plan list by the presenter's B2B option and writes the result into the
 * captured plan set, which is then returned.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class MembershipPaywallFilterPlans(
    private val planSet: PlanSetModel,
    private val presenter: MembershipPaywallPresenter
) : (List<MembershipPlan>) -> PlanSetModel {

    /**
     * Mutates the captured planSet rather than a copy; in the B2B flow, a list with no 12-month
     * plan leaves plans empty.
     */
    override fun invoke(it: List<MembershipPlan>) = planSet.apply {

        // In the B2B flow only 12-month plans are kept
        plans = it.filter { plan ->
            (!presenter.options.isFromB2BFlow || plan.validMonths == 12)

        }.toMutableList()
    }
}
