/*
 * Fetches every plan listed in the set's planIds in one repository call, then filters them into
 * that same set through MembershipPaywallFilterPlans.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.SingleSource

class MembershipPaywallLoadPlans(
    private val presenter: MembershipPaywallPresenter
) : (PlanSetModel) -> SingleSource<out PlanSetModel> {
    override fun invoke(planSet: PlanSetModel) = presenter.subscriptionRepository
        .getPlansByUuidOnce(planSet.planIds)
        .map(MembershipPaywallFilterPlans(planSet, presenter))
}
