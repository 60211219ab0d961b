/*
 * Fetches a Stripe setup token into the view model, then asks the coordinator either to pay with
 * Google Pay for the membership's total cash cost or to add a payment method. Both callbacks pass
 * their success flag to handlePaymentMethodCreationResult, and a null token goes straight to
 * handlePaymentFailed.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent

/**
 * Creates a payment method for the user to pay for the membership
 */
internal suspend fun createPaymentMethod(
    type: String,
    model: MembershipPaywallViewModel,
) {
    // Only the exact lowercase string "googlepay" selects Google Pay; any other type adds a
    // payment method.
    val isGooglePayment = type == "googlepay"
    model.stripeToken = model.getStripePaymentMethodSetupTokenUseCase.getAction()

    // Copied to a local so the null check can smart-cast it.
    val token = model.stripeToken
    if (token != null) {
        if (isGooglePayment) {
            model.sendCoordinatorEvent(
                GlobalCoordinatorEvent.PayWithGooglePay(
                    stripeToken = token,
                    amount = model.paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                ) { isSuccess, _ ->
                    model.handlePaymentMethodCreationResult(
                        isSuccess,
                        true,
                    )
                },
            )
        } else {
            model.sendCoordinatorEvent(
                GlobalCoordinatorEvent.AddPaymentMethodV2(
                    stripeToken = token,
                ) { isSuccess, _ ->
                    model.handlePaymentMethodCreationResult(
                        isSuccess,
                        true,
                    )
                },
            )
        }
    } else {
        model.handlePaymentFailed()
    }
}
