/*
 * Stores the promo text on every change. Once per typing session, it clears the promo error when
 * the first non-empty value arrives.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.runtime.MutableState

internal class PromoCodeChangedAction(
    private val promoCode: MutableState<String>,
    private val hasStartedTyping: MutableState<Boolean>,
    private val promoError: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Emptying the field leaves hasStartedTyping true.
        promoCode.value = it
        // The first typed character clears any previous promo error
        if (!hasStartedTyping.value && it.isNotEmpty()) {
            hasStartedTyping.value = true
            promoError.value = false
        }
    }
}
