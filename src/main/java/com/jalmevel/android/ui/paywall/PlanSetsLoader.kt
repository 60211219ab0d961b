/*
 * Prepares each plan set for display: it marks whether the set holds the active plan, translates
 * and formats the default plan, and loads that plan's components. The plans change in place, so
 * once all loads finish the original list is returned.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class PlanSetsLoader(private val presenter: ManageMembershipPresenter) :
        (List<PlanSetModel>) -> SingleSource<out List<PlanSetModel>> {

    override fun invoke(planSets: List<PlanSetModel>): SingleSource<out List<PlanSetModel>> =
            Flowable.fromIterable(planSets)
                    .map(MarkCurrentPlanAndGetDefault(presenter))
                    .map(TranslatePlan(presenter))
                    .flatMapSingle(PlanComponentsLoader(presenter))
                    .toList()
                    .map(ReturnPlanSets(planSets))

}
