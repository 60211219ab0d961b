/*
 * Submits the typed promo code through viewAction when the field is not empty, and re-arms the
 * typing flag that PromoCodeChangedAction uses to clear the promo error.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.runtime.MutableState
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction

internal class ApplyPromoCodeAction(
    private val promoCode: MutableState<String>,
    private val hasStartedTyping: MutableState<Boolean>,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // An empty field sends nothing and leaves the flag as it is.
        if (promoCode.value.isNotEmpty()) {
            hasStartedTyping.value = false
            viewAction(MembershipPaywallViewAction.OnApplyPromoCode(promoCode.value))
        }
    }
}
