/*
 * Translates each plan set and loads its plans. It keeps only sets passing HasPlans and
 * HasPlanInPlanSet, then collects them into one list.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.Flowable
import io.reactivex.SingleSource

class MembershipPlansOfPlanSetsToShowMapper(private val presenter: ManageMembershipPresenter) :
    (List<PlanSetModel>) -> SingleSource<out List<PlanSetModel>> {
    override fun invoke(planSets: List<PlanSetModel>): SingleSource<out List<PlanSetModel>> {
        return Flowable.fromIterable(planSets)
            .map(PlanSetTranslator(presenter))
            .flatMapSingle(PlanSetPlansLoader(presenter))
            .filter(HasPlans)
            .filter(HasPlanInPlanSet)
            .toList()
    }
}
