package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.CustomOptional

internal class DeterminePaymentUseCaseHandleMembershipCheckout31(private val input: DeterminePaymentParams)
    : Function1<Optional<MembershipPlan>, Unit> {
    override fun invoke(activePlan: Optional<MembershipPlan>) {
        // Swaps in a copy of userMembership with the fetched plan as activePlan, or null if
        // absent.
        input.userMembership = CustomOptional.of(input.userMembership.get().copy(activePlan = activePlan.orNull()))
    }

}
