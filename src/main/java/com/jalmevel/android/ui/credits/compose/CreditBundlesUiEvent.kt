/*
 * Defines the one-time side effects of the credit bundles screen. Each subclass carries just the
 * data needed to open a paywall, start checkout, show a success dialog or open the terms.
 */
package com.jalmevel.android.ui.credits.compose

import com.jalmevel.android.core.base.viewmodel.SideEffect
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class CreditBundlesUiEvent : SideEffect {
    data class StartPaywall(val options: FreeTrialPaywallActivityOptions) : CreditBundlesUiEvent()
    data class StartCheckout(val params: DeterminePaymentParams) : CreditBundlesUiEvent()
    /**
     * Carries the account's credit count for the dialog to show.
     */
    data class ShowSuccessDialog(val creditsInAccount: Int) : CreditBundlesUiEvent()
    data class ShowTerms(val termsUrl: String) : CreditBundlesUiEvent()
}
