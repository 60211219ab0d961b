package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * When defaultPlanId is null, planIds must be non-empty or the fallback index throws.
 */
class DefaultPlanSetLoader(private val repository: SubscriptionRepository) : Function<PlanSetModel, SingleSource<out PlanSetModel>> {
    // Falls back to the first plan of the set when no default plan is given
    override fun apply(planSet: PlanSetModel) = repository.getPlanByUuidOnce(planSet.defaultPlanId ?: planSet.planIds[0])
            .map(PlanSetDefaultPlanMapper(planSet))
}
