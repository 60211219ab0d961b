/*
 * Enriches plan sets by translating them, attaching the default plan and loading the plans. It
 * then keeps only the sets that have plans and that include a plan naming this set as its default.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class MembershipPlansOfPlanSets(val presenter: FreeTrialPaywallPresenter) :
    Function<List<PlanSetModel>, SingleSource<out List<PlanSetModel>>> {
    override fun apply(planSets: List<PlanSetModel>) =
        Flowable.fromIterable(planSets)
            .map(TranslatePlanSet(this))
            .flatMapSingle(FetchDefaultPlan(this))
            .flatMapSingle(FetchPlansForPlanSet(this))
            .filter(HasPlans)
            .filter(HasMatchingPlan)
            .toList()
}
