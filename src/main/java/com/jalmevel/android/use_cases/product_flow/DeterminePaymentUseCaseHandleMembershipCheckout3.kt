package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.Single
import io.reactivex.SingleSource

internal class DeterminePaymentUseCaseHandleMembershipCheckout3(private val input: DeterminePaymentParams,
                                                                private val dpuc: DeterminePaymentUseCase
) : Function1<MembershipPlan, SingleSource<out MembershipPlan>> {
    override fun invoke(membershipPlan: MembershipPlan): SingleSource<out MembershipPlan> {
        return if (input.userMembership.isPresent) {
            // Looks up the user's current plan so that it is stored as activePlan on input;
            // the value emitted is still the incoming plan.
            dpuc.subscriptionRepository.getPlanByUuidOnce((input.userMembership.get() as UserSubscription).planId)
                    .map(DeterminePaymentUseCaseHandleMembershipCheckout31(input))
                    .map(DeterminePaymentUseCaseHandleMembershipCheckout32(membershipPlan))
        } else {
            // With no existing membership there is nothing to record, so the plan passes straight
            // through.
            Single.just(membershipPlan)
        }
    }
}
