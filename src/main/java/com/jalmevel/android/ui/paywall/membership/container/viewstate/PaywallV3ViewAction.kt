/*
 * Sealed root of the actions passed to PaywallV3ViewModel.postAction.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaywallV3ViewAction : ViewAction {

}
