/*
 * Wraps a view-action callback as a no-argument function, so a click handler can report a dismiss
 * tap as OnDismissTapped(true).
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction

internal class DismissTappedAction(
    private val viewAction: (MembershipPaywallViewAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewAction.invoke(MembershipPaywallViewAction.OnDismissTapped(true))
    }
}
