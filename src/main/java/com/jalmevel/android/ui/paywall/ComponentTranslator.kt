/*
 * Translates a premium component in place with the presenter's translation manager and returns the
 * same instance, so it fits a map step.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

class ComponentTranslator(private val presenter: MembershipPaywallPresenter) : (TnPremiumComponent) -> TnPremiumComponent {
    override fun invoke(it: TnPremiumComponent): TnPremiumComponent {
        return it.apply {
            translate(presenter.translationManager)
        }
    }
}
