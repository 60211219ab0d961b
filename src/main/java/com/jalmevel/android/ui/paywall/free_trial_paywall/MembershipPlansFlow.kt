/*
 * Takes each plan set's default plan, translates and formats it, then loads and attaches its
 * components. When every plan finishes, it emits the original list, so all results live as
 * in-place changes on the plan objects.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class MembershipPlansFlow(
        val presenter: FreeTrialPaywallPresenter
) : Function<List<PlanSetModel>, SingleSource<List<PlanSetModel>>> {
    override fun apply(plansSets: List<PlanSetModel>): SingleSource<List<PlanSetModel>> {
        return Flowable.fromIterable(plansSets)
                .map(DefaultPlanExtractor)
                .map(PlanTranslator(this))
                .flatMapSingle(PlanComponentsLoader(this))
                .toList()
                .map(PlanSetsResult(plansSets))
    }
}
