/*
 * Sends OnDismissTapped with the fixed argument false through viewAction each time it is invoked,
 * and holds no state of its own.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction

internal class OnDismissTappedAction(
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewAction(MembershipPaywallViewAction.OnDismissTapped(false))
    }
}
