/*
 * Translates a component in place with the presenter's translation manager and returns the same
 * instance, so later steps see translated text.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

internal class TranslateComponent(private val presenter: ManageMembershipPresenter) :
        (TnPremiumComponent) -> TnPremiumComponent {

    override fun invoke(it: TnPremiumComponent): TnPremiumComponent {
        it.translate(presenter.translationManager)
        return it
    }

}
