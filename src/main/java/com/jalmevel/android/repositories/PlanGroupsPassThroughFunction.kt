/*
 * A map step that discards a list of Ints, such as per-group delete results, and emits the plan
 * groups and sets it was built with. It returns the same Pair instance each time.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.functions.Function

/**
* this is to pass plan groups and sets to the subscriber
 */
class PlanGroupsPassThroughFunction(private val planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>,
        ArrayList<PlanSetModel>>) :
        Function<List<Int>, Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>> {
    override fun apply(it: List<Int>): Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>> {
        return planGroupsAndSets
    }
}
