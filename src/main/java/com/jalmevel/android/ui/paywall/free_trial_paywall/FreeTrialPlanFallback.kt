/*
 * Runs as the flatMap step of FreeTrialPlanGroupLookup. An existing plan is passed on unchanged.
 * An empty lookup result triggers a second repository query, made through the presenter that the
 * lookup holds.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FreeTrialPlanFallback(private val lookup: FreeTrialPlanGroupLookup, private val plan: MembershipPlanGroup) : Function<Optional<MembershipPlan>, SingleSource<Optional<MembershipPlan>>> {
    // When the looked-up plan is missing, falls back to the group's first plan
    override fun apply(optionalMembershipPlan: Optional<MembershipPlan>): SingleSource<Optional<MembershipPlan>> {
        return if (optionalMembershipPlan.isPresent) {
            Single.just(optionalMembershipPlan)
        } else {
            // plansIds must be non-null and non-empty here, or !! or index 0 throws and the
            // returned Single fails.
            lookup.presenter.subscriptionRepository.getPlanByUuidOnce(plan.plansIds!![0])
        }
    }
}
