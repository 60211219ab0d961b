/*
 * Looks up one plan by UUID and attaches it as the set's default plan through
 * MembershipPaywallSetDefaultPlan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.SingleSource

class MembershipPaywallLoadDefaultPlan(
    private val presenter: MembershipPaywallPresenter
) : (PlanSetModel) -> SingleSource<out PlanSetModel?> {
    /**
     * defaultPlanId takes precedence, and otherwise the first planIds entry is used; if both are
     * missing, IndexOutOfBoundsException is thrown before any request is made.
     */
    override fun invoke(planSet: PlanSetModel) =
        presenter.subscriptionRepository
            .getPlanByUuidOnce(planSet.defaultPlanId ?: planSet.planIds[0])
            .map(MembershipPaywallSetDefaultPlan(planSet))
}
