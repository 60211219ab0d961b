/*
 * Loads all plans named in the set's planIds through one repository call and attaches the
 * resulting list to the set.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.SingleSource

internal class DefaultPlanSetPlansLookup(private val repository: SubscriptionRepository)
    : (PlanSetModel) -> SingleSource<out PlanSetModel> {
    override fun invoke(planSet: PlanSetModel): SingleSource<out PlanSetModel> =
        repository.getPlansByUuidOnce(planSet.planIds)
                .map(DefaultPlanSetPlansAssigner(planSet))
}
