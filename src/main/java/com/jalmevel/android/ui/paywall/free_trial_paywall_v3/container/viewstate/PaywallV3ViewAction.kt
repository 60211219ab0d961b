/*
 * Empty sealed ViewAction root for PaywallV3, with no subtypes declared here.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallV3ViewAction : ViewAction {
}
