/*
 * Picks the first alternate-period plan UUID, preferring the scheduled change's target plan over
 * the active plan. It loads that plan, and AlternatePeriodPlanSaver stores it on the presenter
 * while the membership passes through unchanged.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.SingleSource

class AlternatePeriodPlanResolver(
    private val presenter: ManageMembershipPresenter
) : (Optional<UserSubscription>) -> SingleSource<out Optional<UserSubscription>> {
    override fun invoke(membership: Optional<UserSubscription>)
            : SingleSource<out Optional<UserSubscription>> {
        // Once a scheduled target plan object is set, it wins even when it lists no alternates,
        // leaving planUuid null with no fallback to the active plan.
        val planUuid = if (membership.get().scheduledPlanChange?.toPlanObject != null) {
            membership
                .get()
                .scheduledPlanChange
                ?.toPlanObject
                ?.payload
                ?.alternatePeriodPlans
                ?.firstOrNull()
        } else {
            membership
                .get()
                .activePlan
                ?.payload
                ?.alternatePeriodPlans
                ?.firstOrNull()
        }

        return presenter.subscriptionRepository
            .getPlanByUuidOnce(planUuid)
            .map(AlternatePeriodPlanSaver(presenter, membership))
    }
}
