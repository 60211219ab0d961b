/*
 * The last map step of JalmevelSubscriptionsStep5: it ignores the inserted master subscription ids
 * and emits the response's plan groups and plan sets as one Pair.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.functions.Function

/**
* passes the plan groups and sets of the server result on
 */
class PlanGroupsAndSetsFunction(private val result: Data<TNSubscriptionsResponse, DataError>): 
        Function<List<Long>, Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>>  {
    override fun apply(it: List<Long>): Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>> {
        // Both lists are asserted non-null, so a response lacking either throws
        // NullPointerException, which RxJava delivers to the subscriber as the Single's error.
        return Pair(result.result.membershipPlanGroups!!, result.result.planSetModels!!)
    }
}
