/*
 * Flattens the plan ids of all given plan sets into a single list, in the order of the sets.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

/**
 * Collects all the planIds inside a PlanSet
 */
object ActivePlansIdCollector : Function<List<PlanSetModel>, List<String>> {
    override fun apply(planSets: List<PlanSetModel>): List<String> {
        val list = mutableListOf<String>()
        // Ids shared by several sets appear more than once in the result.
        planSets.forEach { planSet -> list.addAll(planSet.planIds) }
        return list
    }
}
