/*
 * Root type for one-off paywall events under the shared ViewEvent contract; it declares no cases
 * here.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PaywallViewEvent : ViewEvent
