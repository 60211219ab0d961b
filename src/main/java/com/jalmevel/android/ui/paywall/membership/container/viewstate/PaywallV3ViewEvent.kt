/*
 * Sealed root of the paywall container events used by PaywallV3ViewModel.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PaywallV3ViewEvent : ViewEvent {

}
