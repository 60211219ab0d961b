/*
 * Keeps a component unless its payload sets showInPaywall to false. A missing payload or flag
 * counts as shown.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import io.reactivex.functions.Predicate

object ShowInPaywallFilter : Predicate<TnPremiumComponent> {
    override fun test(component: TnPremiumComponent): Boolean {
        return component.payload?.showInPaywall ?: true
    }
}
