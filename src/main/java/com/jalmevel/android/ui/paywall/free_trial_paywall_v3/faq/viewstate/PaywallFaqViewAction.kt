/*
 * Defines the FAQ screen's actions; the only one here dismisses the screen.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallFaqViewAction : ViewAction {
    object DismissScreen : PaywallFaqViewAction()
}
