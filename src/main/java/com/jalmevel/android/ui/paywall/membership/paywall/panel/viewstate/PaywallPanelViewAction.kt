/*
 * Lists the inputs the paywall panel sends to its handler: user taps, a refresh of the
 * payment-method button, and the three outcomes of adding a payment method.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallPanelViewAction : ViewAction {
    object ClosePaywall : PaywallPanelViewAction()
    object PayNowTapped : PaywallPanelViewAction()
    object TcsTapped : PaywallPanelViewAction()
    object PaymentMethodTapped : PaywallPanelViewAction()
    object RefreshPaymentMethodButton : PaywallPanelViewAction()
    object OnPaymentMethodCanceled : PaywallPanelViewAction()
    /**
     * Of the three outcomes, only created and failed carry a value; canceled carries none.
     */
    data class OnPaymentMethodCreated(val methodUuid: String) : PaywallPanelViewAction()
    data class OnPaymentMethodFailed(val error: String) : PaywallPanelViewAction()
}
