/*
 * Flips the shared promoExpanded flag, so each call switches the promo card between expanded and
 * collapsed.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.runtime.MutableState

internal class TogglePromoExpandedAction(
    private val promoExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        promoExpanded.value = promoExpanded.value.not()
    }
}
