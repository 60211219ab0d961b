/*
 * Paywall screen state: one data variant with plan handles and flags for showing back, skip and
 * close.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallViewState: ViewState {
    data class PaywallUiData(
        val handles: List<String>,
        val showBack: Boolean,
        val showSkip: Boolean,
        val showClose: Boolean,
    ): PaywallViewState()
}
