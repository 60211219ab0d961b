/*
 * Translates a membership plan in place, then passes it to the presenter to format its required
 * texts and returns what the presenter gives back.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

class PlanTranslator(private val presenter: MembershipPaywallPresenter) : (MembershipPlan) -> MembershipPlan {
    override fun invoke(it: MembershipPlan): MembershipPlan {
        it.translate(presenter.translationManager)
        return presenter.formatRequiredTexts(it)
    }
}
