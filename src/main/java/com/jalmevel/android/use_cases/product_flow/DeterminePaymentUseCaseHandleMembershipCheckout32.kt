/*
 * Ignores its Unit input and returns the plan captured at construction, so a side-effect step can
 * pass that plan on.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal class DeterminePaymentUseCaseHandleMembershipCheckout32(private val membershipPlan: MembershipPlan)
    : Function1<Unit, MembershipPlan> {
    override fun invoke(it: Unit): MembershipPlan {
        return membershipPlan
    }
}
