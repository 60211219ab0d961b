/*
 * Loads the target plan of the membership's scheduled change and attaches it through
 * ScheduledPlanChangeAttacher. The check, the lookup and the result all use the captured
 * membership, not the argument passed in.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Single
import io.reactivex.SingleSource

class ScheduledPlanResolver(
    private val userMembership: Optional<UserSubscription>,
    private val presenter: ManageMembershipPresenter
) : (Optional<UserSubscription>) -> SingleSource<out Optional<UserSubscription>> {
    override fun invoke(it: Optional<UserSubscription>): SingleSource<out Optional<UserSubscription>> {
        if (userMembership.get().scheduledPlanChange != null) {
            val planId = userMembership.get().scheduledPlanChange?.toPlanId ?: ""
            return presenter.subscriptionRepository
                .getPlanByUuidOnce(planId)
                .map(ScheduledPlanChangeAttacher(userMembership))
        }
        // Without a scheduled change, the membership is emitted without any lookup.
        return Single.just(userMembership)
    }
}
