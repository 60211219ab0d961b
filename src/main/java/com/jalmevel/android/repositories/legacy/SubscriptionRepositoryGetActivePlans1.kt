/*
 * Flattens the plan ids of all given plan sets into one new list, in set order and then each set's
 * own order, keeping duplicates.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object SubscriptionRepositoryGetActivePlans1 : (List<PlanSetModel>) -> List<String> {
    override fun invoke(planSets: List<PlanSetModel>): List<String> {

            val planIds = mutableListOf<String>()

            // An empty list of plan sets skips the loop and returns an empty list.
            for (planSet in planSets) {
                planIds.addAll(planSet.planIds)
            }

            return planIds

    }

}
