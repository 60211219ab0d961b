/*
 * Rx step turning stored plan-group entities into plan-group server objects by passing the whole
 * list to the generic adapter's fromObjectTo conversion.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PlanGroupEntitiesMapper :
		Function<List<MembershipPlanGroupEntity>, List<MembershipPlanGroup>> {
	override fun apply(it: List<MembershipPlanGroupEntity>): List<MembershipPlanGroup> {
		return ObjectTypeAdapters.fromObjectTo(it)
	}
}
