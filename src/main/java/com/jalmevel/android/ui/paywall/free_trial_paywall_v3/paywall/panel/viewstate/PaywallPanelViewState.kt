/*
 * Defines the states a paywall panel can show: a loading flag, a payment button label for default,
 * GPay or PayPal, a finished payment, or the panel's content. Being sealed, these cases can be
 * matched exhaustively.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallPanelViewState : ViewState {
    data class LoadingState(val enable: Boolean) : PaywallPanelViewState()
    data class DefaultPaymentCta(val text: String) : PaywallPanelViewState()
    data class GPayPaymentCta(val text: String) : PaywallPanelViewState()
    data class PayPalPaymentCta(val text: String) : PaywallPanelViewState()
    object SuccessPayment : PaywallPanelViewState()

    /**
     * Perks defaults to an empty list, so callers may omit it.
     */
    data class PaywallPanelUiData(
        val title: Int,
        val tagCopy: String,
        val hasTax: Boolean,
        val monthlyCopy: String,
        val yearlyCopy: String,
        val perks: List<Pair<Int, String>> = emptyList()
    ) : PaywallPanelViewState()
}
