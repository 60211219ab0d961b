/*
 * Turns the payment method and flags into the membership payment result. It first pushes the
 * membership values into the payment repository, then decides in a fixed order: a usable last
 * payment method, then Google Pay, then cash. defaultMembership must be present, since get() is
 * called on it in every path.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

internal class DeterminePaymentUseCaseHandleMembershipCheckout6(
    private val input: DeterminePaymentParams,
    private val dpuc: DeterminePaymentUseCase
)
    : Function1<Triple<Optional<PaymentMethod>, Boolean, Boolean>, DeterminePaymentResult?> {
    override fun invoke(pair: Triple<Optional<PaymentMethod>, Boolean, Boolean>): DeterminePaymentResult? {
        val lastPaymentMethodUsed = pair.first
        val googlePayAvailable = pair.second
        val isAllowedNewUserOnly = pair.third

        // Free-trial checkouts pass the trial and default plans; others pass the default plan with
        // the user's membership, which may be null.
        if (input.freeTrialMembership.isPresent) {
            dpuc.setPaymentRepositoryFreeTrialMembershipValues(
                input.freeTrialMembership.get(),
                input.defaultMembership.get()
            )
        } else {
            dpuc.setPaymentRepositoryMembershipValues(input.defaultMembership.get(), input.userMembership.orNull())
        }

        // Needs a non-empty paymentType and a method allowed for subscriptions; get() runs only
        // after the first check passes.
        val canUseLastPayment = !lastPaymentMethodUsed.orNull()?.paymentType.isNullOrEmpty()
                && lastPaymentMethodUsed.get().isAllowedForSubscription

        // B2B flows never use Google Pay; for free trials the third Triple value must also be
        // false, which the 51 step always gives.
        val canUseGooglePay = !input.isFromB2BFlow && if (input.freeTrialMembership.isPresent) {
            dpuc.paymentRepository.isGooglePayAvailable() && !isAllowedNewUserOnly && googlePayAvailable
        } else dpuc.paymentRepository.isGooglePayAvailable() && googlePayAvailable
        return when {
            canUseLastPayment -> DeterminePaymentUseCase.getMembershipPaymentTypeForLastPaymentUsed(input, lastPaymentMethodUsed.get())
            canUseGooglePay -> DeterminePaymentResult.PayWithGooglePay(
                selectedMembership = input.defaultMembership.get(),
                userMembership = input.userMembership.orNull(),
                planSetModel = input.planSetModel.orNull(),
                freeTrialFlowMembership = input.freeTrialMembership.orNull(),
            )
            else -> DeterminePaymentResult.PayWithCash(
                selectedMembership = input.defaultMembership.get(),
                userMembership = input.userMembership.orNull(),
                planSetModel = input.planSetModel.orNull(),
                freeTrialFlowMembership = input.freeTrialMembership.orNull(),
            )
        }
    }

}
