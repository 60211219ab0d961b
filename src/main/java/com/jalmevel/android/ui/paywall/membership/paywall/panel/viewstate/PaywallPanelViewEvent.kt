/*
 * An empty event type for the paywall panel that carries no data.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

class PaywallPanelViewEvent : ViewEvent
