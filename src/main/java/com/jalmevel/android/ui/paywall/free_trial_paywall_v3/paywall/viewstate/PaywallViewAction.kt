/*
 * Declares the two user actions the paywall screen reports: closing it and skipping it.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallViewAction : ViewAction {
    object OnClosePaywallTapped: PaywallViewAction()
    object OnSkipPaywallTapped: PaywallViewAction()
}
