/*
 * Paywall screen state with one case that carries handle strings and flags for showing the back,
 * skip and close controls.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallViewState : ViewState {

    data class PaywallUiData(
        val handles: List<String>,
        val showBack: Boolean,
        val showSkip: Boolean,
        val showClose: Boolean,
    ) : PaywallViewState()
}
