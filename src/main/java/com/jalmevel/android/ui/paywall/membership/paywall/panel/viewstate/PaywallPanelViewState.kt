/*
 * Lists the states the paywall panel can show: payment success, loading on or off, one of three
 * payment-method button labels, or the full panel content.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate

import androidx.annotation.StringRes
import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallPanelViewState : ViewState {

    object SuccessPayment : PaywallPanelViewState()

    data class LoadingState(val enable: Boolean) : PaywallPanelViewState()

    /**
     * Each button state holds only its label text, and the subtype alone tells which payment
     * method the button is for.
     */
    data class GPayPaymentCta(val text: String) : PaywallPanelViewState()
    data class DefaultPaymentCta(val text: String) : PaywallPanelViewState()
    data class PayPalPaymentCta(val text: String) : PaywallPanelViewState()

    /**
     * The title is a string resource id rather than text, unlike the copy fields, and perks is an
     * empty list when not given.
     */
    data class PaywallPanelUiData(
        @StringRes val title: Int,
        val tagCopy: String,
        val hasTax: Boolean,
        val monthlyCopy: String,
        val yearlyCopy: String,
        val perks: List<Pair<Int, String>> = emptyList()
    ) : PaywallPanelViewState()
}
