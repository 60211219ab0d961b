/*
 * Translates the plan through the presenter's translation manager. What flows on is whatever
 * formatRequiredTexts returns for that plan.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import io.reactivex.functions.Function

internal class PlanTranslator(private val flow: MembershipPlansFlow) : Function<MembershipPlan, MembershipPlan> {
    override fun apply(plan: MembershipPlan): MembershipPlan {
        plan.translate(flow.presenter.translationManager)
        return flow.presenter.formatRequiredTexts(plan)
    }
}
