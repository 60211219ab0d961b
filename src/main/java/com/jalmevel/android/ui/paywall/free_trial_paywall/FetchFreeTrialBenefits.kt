/*
 * Rebuilds a plan's trial benefits by picking the paid or free list according to
 * presenter.paidTrialExperiment, formatting each entry and collecting them into a list.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FetchFreeTrialBenefits(val presenter: FreeTrialPaywallPresenter) :
    Function<MembershipPlan, SingleSource<out MembershipPlan>> {
    override fun apply(plan: MembershipPlan) =
        Flowable.fromIterable(
            if (presenter.paidTrialExperiment) plan.payload?.paidTrialBenefits else plan.payload?.freeTrialBenefits
        )
            .map(FormatFreeTrialBenefit(this, plan))
            .toList()
            .map(AttachFreeTrialBenefits(plan))
}
