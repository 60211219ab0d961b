/*
 * Translates a plan set in place using the presenter's translation manager, then returns that same
 * object rather than a copy.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class PlanSetTranslator(private val presenter: ManageMembershipPresenter) : (PlanSetModel) -> PlanSetModel {
    override fun invoke(it: PlanSetModel): PlanSetModel {
        it.translate(presenter.translationManager)
        return it
    }
}
