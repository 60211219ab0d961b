/*
 * Turns an optional plan into a Single of that plan paired with the captured group. A present plan
 * is emitted at once; an empty one causes the group's first plan id to be loaded from the
 * repository.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import io.reactivex.Single
import io.reactivex.SingleSource

class PlanGroupSingleMapper(
    private val planGroup: MembershipPlanGroup,
    private val model: FreeTrialPaywallV2ViewModel
) : (Optional<MembershipPlan>) -> SingleSource<out Pair<Optional<MembershipPlan>, MembershipPlanGroup>> {
    /**
     * Needs planGroup.plansIds to be non-null and non-empty when no plan is present, otherwise the
     * !! or the [0] index throws before any load starts.
     */
    override fun invoke(membership: Optional<MembershipPlan>): SingleSource<out Pair<Optional<MembershipPlan>, MembershipPlanGroup>> =
        if (membership.isPresent) {
            // Makes no repository call, so the pair is ready without waiting.
            Single.just(membership to planGroup)
        } else {
            // No plan yet: load the group's first plan
            model.subscriptionRepository.getPlanByUuidOnce(planGroup.plansIds!![0])
                .map(PairWithPlanGroup(planGroup))
        }
}
