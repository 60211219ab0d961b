/*
 * Keeps only components whose payload sets showInPaywall to true; a missing payload counts as
 * false.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.functions.Predicate

internal object ShowInPaywallFilter : Predicate<TnPremiumComponent> {
    override fun test(component: TnPremiumComponent) = component.payload?.showInPaywall ?: false
}
