/*
 * Defines actions for the membership discount screens: objects with no data, plus two checkout
 * actions that carry DeterminePaymentParams. MembershipDiscountPaywallV2Fragment sends BackClicked
 * and reacts only to ShowCheckoutScreenV2.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class MembershipDiscountUiAction {
    object BackClicked : MembershipDiscountUiAction()

    object ShowTermsAndConditions : MembershipDiscountUiAction()

    object SetDestinationScreen : MembershipDiscountUiAction()

    object ShowConfirmationDialog : MembershipDiscountUiAction()

    data class ShowCheckoutScreen(val params: DeterminePaymentParams) : MembershipDiscountUiAction()

    data class ShowCheckoutScreenV2(val params: DeterminePaymentParams) : MembershipDiscountUiAction()
}
