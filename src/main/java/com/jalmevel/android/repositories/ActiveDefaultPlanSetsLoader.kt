/*
 * Runs each plan set through a mapper, two repository-backed Single steps in turn and two
 * predicates, then collects the survivors into one list emitted as a Single; an empty input gives
 * an empty list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Optionally drops family plans, then maps, resolves and filters the remaining PlanSets
 */
class ActiveDefaultPlanSetsLoader(private val repository: SubscriptionRepository,
                                  private val filterFamilyPlans: Boolean) :
        Function<List<PlanSetModel>, SingleSource<out List<PlanSetModel>>> {

    override fun apply(set: List<PlanSetModel>): SingleSource<out List<PlanSetModel>> {
        // A set with a null payload is dropped too, since only an isFamilyPlan of exactly false
        // passes this check.
        val planSets = if (filterFamilyPlans) set.filter { it.planSetPayload?.isFamilyPlan == false } else set
        return Flowable.fromIterable(planSets.toMutableList())
                .map(ActiveDefaultPlanSetsMap)
                .flatMapSingle(ActiveDefaultPlanSetsFlatMapA(repository))
                .flatMapSingle(ActiveDefaultPlanSetsFlatMapB(repository))
                .filter(ActiveDefaultPlanSetsFilterA)
                .filter(ActiveDefaultPlanSetsFilterB)
                .toList()
    }

}
