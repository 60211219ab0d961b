/*
 * Models the FAQ screen's state; its one variant here holds the text to display.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallFaqViewState : ViewState {

    data class FaqText(
        val text: String
    ) : PaywallFaqViewState()
}
