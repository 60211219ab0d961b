package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.SingleSource

internal class PlanSetPlansLoader(private val presenter: ManageMembershipPresenter) : (PlanSetModel) -> SingleSource<out PlanSetModel> {
    override fun invoke(planSet: PlanSetModel): SingleSource<out PlanSetModel> {
        val plans = presenter.subscriptionRepository.getPlansByUuidOnce(planSet.planIds)
        // A default plan the set already carries (translated and formatted by PlanSetsLoader) is
        // kept; else it is the plan matching defaultPlanId, or else the first loaded plan. With no
        // plans it is null. planSet is changed in place.
        return plans.map { planSet.plans = it.toMutableList(); planSet.defaultPlan = planSet.defaultPlan ?: it.firstOrNull { p -> planSet.defaultPlanId == p.subscriptionId } ?: planSet.plans.firstOrNull(); planSet }
    }
}
