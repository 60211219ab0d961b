/*
 * Fetches one plan for the set and assigns it as the default plan. It uses defaultPlanId, or the
 * first entry of planIds when that id is null, so planIds must be non-empty then.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.SingleSource
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class DefaultPlanSetPlanLookup(private val repository: SubscriptionRepository)
    : (PlanSetModel) -> SingleSource<out PlanSetModel>{
    override fun invoke(planSet: PlanSetModel): SingleSource<out PlanSetModel> =
        repository
                .getPlanByUuidOnce(planSet.defaultPlanId ?: planSet.planIds[0])
                .map(DefaultPlanSetPlanAssigner(planSet))
}
