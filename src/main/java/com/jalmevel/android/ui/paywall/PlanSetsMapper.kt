/*
 * Maps each plan set through PlanSetMapper and then PlanSetPlansMapper, and waits on a
 * PlanToComponentsSingle for each result. Once all finish, it emits the original input list, and
 * any failing inner Single fails the whole result.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.Flowable
import io.reactivex.SingleSource

class PlanSetsMapper(private val presenter: MembershipPaywallPresenter) : (List<PlanSetModel>) -> SingleSource<List<PlanSetModel>> {

    override fun invoke(planSets: List<PlanSetModel>): SingleSource<List<PlanSetModel>> {
        return Flowable.fromIterable(planSets)
                .map(PlanSetMapper(presenter))
                .map(PlanSetPlansMapper(presenter))
                .flatMapSingle(PlanToComponentsSingle(presenter))
                .toList()
                .map(PlanSetsReturner(planSets))
    }
}
