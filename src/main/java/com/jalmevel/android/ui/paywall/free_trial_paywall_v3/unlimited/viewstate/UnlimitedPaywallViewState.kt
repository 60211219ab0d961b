/*
 * Defines the closed set of states the paywall view can be given; being sealed, a when over these
 * subtypes can cover every case without an else branch.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate

import android.text.SpannableString
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData

sealed class UnlimitedPaywallViewState: ViewState {

    data class PaywallUiState(
        val title: String,
        val attributes: List<PlanAttributes>,
        val plans: List<UnlimitedPlanUiData>,
        val isOfferEnabled: Boolean,
        val faqBottomText: SpannableString
    ): UnlimitedPaywallViewState()

    /**
     * Each of the three payment CTA states carries only its label, so the subtype alone tells the
     * view which button to show.
     */
    data class DefaultPaymentCta(
        val text: String
    ): UnlimitedPaywallViewState()

    data class GPayPaymentCta(
        val text: String
    ): UnlimitedPaywallViewState()

    data class PayPalPaymentCta(
        val text: String
    ): UnlimitedPaywallViewState()

    /**
     * isSkipEnabled defaults to false, so a caller passing only enable gets skip turned off.
     */
    data class LoadingState(
        val enable: Boolean,
        val isSkipEnabled: Boolean = false
    ) : UnlimitedPaywallViewState()

    object SuccessPayment : UnlimitedPaywallViewState()
}
