/*
 * Translates a plan in place, then returns the result of the presenter's formatRequiredTexts, so
 * translation always runs before formatting.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal class TranslatePlan(private val presenter: ManageMembershipPresenter) : (MembershipPlan) -> MembershipPlan {

    override fun invoke(it: MembershipPlan): MembershipPlan {
        it.translate(presenter.translationManager)

        return presenter.formatRequiredTexts(it)
    }

}
