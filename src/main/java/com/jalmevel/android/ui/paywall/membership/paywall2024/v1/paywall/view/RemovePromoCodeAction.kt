/*
 * Clears the applied flag and the typed code locally, then reports OnRemovePromoCode through
 * viewAction. promoError and the typing flag are left unchanged.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.runtime.MutableState
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction

internal class RemovePromoCodeAction(
    private val promoApplied: MutableState<Boolean>,
    private val promoCode: MutableState<String>,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        promoApplied.value = false
        promoCode.value = ""
        viewAction(MembershipPaywallViewAction.OnRemovePromoCode)
    }
}
