/*
 * Converts a list of plan-set database entities into plan-set models by handing the whole list to
 * the shared object adapter, for use as an RxJava Function.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

/**
 * Converts to Planset Model
 */
object ActivePlanSetModelsStreamMapper : Function<List<MembershipPlanSetEntity>, List<PlanSetModel>> {
    override fun apply(it: List<MembershipPlanSetEntity>): List<PlanSetModel> = ObjectTypeAdapters.fromObjectTo(it)
}
