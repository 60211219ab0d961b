/*
 * Keeps components whose payload allows paywall display, as the last step before components are
 * assigned to a plan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

internal object ShowInPaywallFilter : (TnPremiumComponent) -> Boolean {

    // Components without a payload are shown
    override fun invoke(it: TnPremiumComponent): Boolean {
        return it.payload?.showInPaywall ?: true
    }

}
