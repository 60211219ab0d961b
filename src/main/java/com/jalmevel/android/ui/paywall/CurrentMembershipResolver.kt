/*
 * Enriches a present membership in two lookups. It loads the plan matching planId and attaches it
 * as the active plan, then ScheduledPlanResolver loads any scheduled target plan.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Single
import io.reactivex.SingleSource

class CurrentMembershipResolver(
    private val presenter: ManageMembershipPresenter
) : (Optional<UserSubscription>) -> SingleSource<out Optional<UserSubscription>> {
    override fun invoke(userMembership: Optional<UserSubscription>)
            : SingleSource<out Optional<UserSubscription>> {
        if (userMembership.isPresent) {
            return presenter.subscriptionRepository
                .getPlanByUuidOnce(userMembership.get().planId)
                .map(ActivePlanAttacher(userMembership))
                .flatMap(ScheduledPlanResolver(userMembership, presenter))
        }
        // An empty Optional skips both lookups and is emitted as it came.
        return Single.just(userMembership)
    }
}
