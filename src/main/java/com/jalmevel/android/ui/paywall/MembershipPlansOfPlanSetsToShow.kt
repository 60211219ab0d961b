/*
 * Runs each plan set through a mapper and two Single lookups, keeps those passing the non-null,
 * present and showable filters, and collects them into one Single list.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.Flowable
import io.reactivex.SingleSource

class MembershipPlansOfPlanSetsToShow(
    private val presenter: MembershipPaywallPresenter
) : (List<PlanSetModel>) -> SingleSource<List<PlanSetModel>> {

    override fun invoke(planSets: List<PlanSetModel>): SingleSource<List<PlanSetModel>> {
        // flatMapSingle emits each result as its Single finishes, so output order may differ from
        // input order.
        return Flowable.fromIterable(planSets)
            .map(PlanSetMapper(presenter))
            .flatMapSingle(PlanSetSingleMapper(presenter))
            .flatMapSingle(ComponentSingleMapper(presenter))
            .filter(NonNullFilter)
            .filter(PresentFilter)
            .filter(ShowableFilter)
            .toList()
    }
}
