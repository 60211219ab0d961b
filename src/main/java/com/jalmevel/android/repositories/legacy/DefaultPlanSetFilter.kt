/*
 * Builds the final list of plan sets. It can first drop family sets. Each set is then translated,
 * given its default plan and its full plan list from the repository, and kept only if it has plans
 * and one of them names this set as its default. The result is emitted as a single list.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.Flowable
import io.reactivex.SingleSource
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal class DefaultPlanSetFilter(private val filterFamilyPlans: Boolean, private val repository: SubscriptionRepository)
    : (List<PlanSetModel>) -> SingleSource<out List<PlanSetModel>> {
    override fun invoke(set: List<PlanSetModel>): SingleSource<out List<PlanSetModel>> {
        val newSet = set.let {
            if (filterFamilyPlans) {
                // A set whose planSetPayload is null is also dropped, because the null case falls
                // back to false.
                it.filter { familyPlanSet ->
                    familyPlanSet.planSetPayload?.let {
                        !it.isFamilyPlan
                    } ?: false
                }
            } else {
                it
            }
        }
        return Flowable.fromIterable(newSet.toMutableList())
                .map(DefaultPlanSetTranslator)
                .flatMapSingle(DefaultPlanSetPlanLookup(repository))
                .flatMapSingle(DefaultPlanSetPlansLookup(repository))
                .filter(DefaultPlanSetHasPlansFilter)
                .filter(DefaultPlanSetMatchingPlanFilter)
                .toList()
    }
}
