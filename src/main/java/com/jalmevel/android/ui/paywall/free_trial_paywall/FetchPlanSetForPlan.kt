/*
 * Looks up the plan set scheduled for a plan and hands it to the presenter through
 * AcceptFreeTrialPlanSet, while the original plan keeps flowing downstream.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FetchPlanSetForPlan(val presenter: FreeTrialPaywallPresenter) :
    Function<MembershipPlan, SingleSource<out MembershipPlan>> {
    override fun apply(plan: MembershipPlan) =
        presenter.subscriptionRepository.getPlanSetByIdOnce(plan.scheduledPlanSetId ?: "")
            .map(AcceptFreeTrialPlanSet(this, plan))
}
