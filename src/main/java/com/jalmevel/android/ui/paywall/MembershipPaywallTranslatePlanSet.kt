/*
 * Translates a plan set in place with the presenter's translation manager and passes the same
 * instance on downstream.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class MembershipPaywallTranslatePlanSet (
        private val presenter: MembershipPaywallPresenter
) : (PlanSetModel) -> PlanSetModel {
    override fun invoke(it: PlanSetModel) = it.apply { this.translate(presenter.translationManager) }
}
