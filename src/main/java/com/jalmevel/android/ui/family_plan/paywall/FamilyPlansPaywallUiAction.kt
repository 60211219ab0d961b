/*
 * Lists the actions a family plans paywall can ask its UI to perform. Share and checkout carry
 * text or payment parameters, and the other two carry nothing.
 */
package com.jalmevel.android.ui.family_plan.paywall

import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class FamilyPlansPaywallUiAction {
    object ShowConfirmationDialog: FamilyPlansPaywallUiAction()
    object ShowTermsAndConditions: FamilyPlansPaywallUiAction()
    data class ShowShareDialog(val text: String): FamilyPlansPaywallUiAction()
    data class ShowCheckoutScreen(val params: DeterminePaymentParams): FamilyPlansPaywallUiAction()
}
