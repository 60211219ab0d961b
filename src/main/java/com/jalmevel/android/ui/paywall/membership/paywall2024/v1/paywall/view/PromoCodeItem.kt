/*
 * Renders the promo code card of a lazy list. Four of the injected states feed PromoCodeCardItem
 * for display. hasStartedTyping is shared only with the change and apply actions, and viewAction
 * carries apply and remove to the paywall. One remembered action is built for each gesture:
 * toggling, editing, applying and removing.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction

internal class PromoCodeItem(
    private val promoExpanded: MutableState<Boolean>,
    private val promoApplied: MutableState<Boolean>,
    private val promoError: MutableState<Boolean>,
    private val promoCode: MutableState<String>,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
    private val hasStartedTyping: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.Item() {
        // Reading each value during composition subscribes this item, so any action that writes
        // one of these states causes a recomposition.
        val isExpanded = promoExpanded.value
        val isPromoApplied = promoApplied.value
        val hasPromoError = promoError.value
        val promoCodeText = promoCode.value

        // Unkeyed, so the action is created once per composition and keeps the state holders it
        // first received.
        val onToggleExpanded = remember {
            TogglePromoExpandedAction(promoExpanded)
        }

        val onPromoCodeChanged = remember {
            PromoCodeChangedAction(
                promoCode = promoCode,
                hasStartedTyping = hasStartedTyping,
                promoError = promoError,
            )
        }

        // Keyed on viewAction because the action forwards to it, so a new callback rebuilds it.
        val onApplyPromoCode = remember(viewAction) {
            ApplyPromoCodeAction(
                promoCode = promoCode,
                hasStartedTyping = hasStartedTyping,
                viewAction = viewAction,
            )
        }

        val onRemovePromoCode = remember(viewAction) {
            RemovePromoCodeAction(
                promoApplied = promoApplied,
                promoCode = promoCode,
                viewAction = viewAction,
            )
        }

        PromoCodeCardItem(
            isExpanded,
            isPromoApplied,
            hasPromoError,
            promoCodeText,
            onToggleExpanded,
            onPromoCodeChanged,
            onApplyPromoCode,
            onRemovePromoCode,
        )
    }
}
