/*
 * Models the paywall's two taps, close and skip, as singleton ViewAction objects.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallViewAction : ViewAction {

    object OnClosePaywallTapped : PaywallViewAction()

    object OnSkipPaywallTapped : PaywallViewAction()
}
