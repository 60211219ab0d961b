/*
 * Stores the loaded plan, or null when it is empty, as the presenter's alternate-period plan. It
 * returns the captured membership, so this side effect rides on a map step.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

class AlternatePeriodPlanSaver(
    private val presenter: ManageMembershipPresenter,
    private val membership: Optional<UserSubscription>
) : (Optional<MembershipPlan>) -> Optional<UserSubscription> {
    override fun invoke(it: Optional<MembershipPlan>): Optional<UserSubscription> {
        presenter.alternatePeriodPlan = it.orNull()
        return membership
    }
}
