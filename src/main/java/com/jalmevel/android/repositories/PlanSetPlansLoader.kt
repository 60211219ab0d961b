/*
 * Fetches the plans named by a plan set's ids once, then emits the same set with its plans filled
 * in by PlanSetPlansMapper.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PlanSetPlansLoader(private val repository: SubscriptionRepository) : Function<PlanSetModel, SingleSource<out PlanSetModel>> {
    override fun apply(planSet: PlanSetModel) = repository.getPlansByUuidOnce(planSet.planIds)
            .map(PlanSetPlansMapper(planSet))
}
