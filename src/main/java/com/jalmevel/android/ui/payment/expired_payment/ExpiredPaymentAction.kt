/*
 * The expired-payment view model emits these UI commands, and the activity's viewAction observer
 * maps each subtype to a view change, a checkout launch or finishing the screen.
 */
package com.jalmevel.android.ui.payment.expired_payment

import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class ExpiredPaymentAction {
    class ShowExitButton(var show: Boolean) : ExpiredPaymentAction()

    /**
     * Carries what updateCopy needs to choose between the credits and no-credits wording.
     */
    class UpdateCopy(
        val cardExpired: Boolean,
        val membershipCredits: Int
    ) : ExpiredPaymentAction()

    class LaunchCheckout(val params: DeterminePaymentParams) : ExpiredPaymentAction()
    object CloseScreen : ExpiredPaymentAction()
}
