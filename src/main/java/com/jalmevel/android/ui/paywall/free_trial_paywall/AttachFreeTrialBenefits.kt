/*
 * Stores a formatted benefit list on the plan's payload and returns that same plan instance, which
 * is changed in place.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

class AttachFreeTrialBenefits(private val plan: MembershipPlan) :
    Function<List<MembershipPlan.FreeTrialBenefit>, MembershipPlan> {
    override fun apply(it: List<MembershipPlan.FreeTrialBenefit>): MembershipPlan {
        // With a null payload the list is discarded and the plan is returned unchanged.
        plan.payload?.freeTrialBenefits = it
        return plan
    }
}
