/*
 * Sealed root of the paywall container states used by PaywallV3ViewModel.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class PaywallV3ViewState : ViewState {

}
