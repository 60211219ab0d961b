/*
 * Defines every action the paywall panel accepts as one sealed hierarchy, so a `when` over it can
 * be exhaustive. Plain taps carry no data and are singletons, while payment-method results carry a
 * uuid or error text.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallPanelViewAction : ViewAction {
    object TcsTapped : PaywallPanelViewAction()

    object ClosePaywall : PaywallPanelViewAction()

    object PaymentMethodTapped : PaywallPanelViewAction()

    object PayNowTapped : PaywallPanelViewAction()

    data class OnPaymentMethodCreated(
        val methodUuid: String,
    ) : PaywallPanelViewAction()
    data class OnPaymentMethodFailed(
        val error: String,
    ) : PaywallPanelViewAction()
    object OnPaymentMethodCanceled : PaywallPanelViewAction()
    object RefreshPaymentMethodButton : PaywallPanelViewAction()
}
