/*
 * Runs each plan group of the pair through JalmevelPlanGroupMapper and JalmevelPlanSetSingle and
 * gathers the results into a list. That list is passed to JalmevelPlanSetsResult together with the
 * original pair.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PlanGroupsAndSetsFlatMapper internal constructor(private val repository: SubscriptionRepository) : Function<Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>, SingleSource<out Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>>> {
    override fun apply(planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>): SingleSource<out Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>> {
        // flatMapSingle may emit results in completion order rather than group order. An empty
        // group list yields an empty list.
        return Flowable.fromIterable(planGroupsAndSets.first)
            .map(JalmevelPlanGroupMapper)
            .flatMapSingle(JalmevelPlanSetSingle(repository))
            .toList()
            .map(JalmevelPlanSetsResult(planGroupsAndSets))
    }
}
