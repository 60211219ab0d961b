/*
 * Picks the first plan group whose plansIds contains the captured plan id, skipping groups with
 * null plansIds; when none matches, find returns null and that null is what gets wrapped.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import io.reactivex.functions.Function

class PlanGroupForPlanIdFunction(
		private val planId: String,
) : Function<List<MembershipPlanGroup>, Optional<MembershipPlanGroup>> {
	override fun apply(it: List<MembershipPlanGroup>): Optional<MembershipPlanGroup> {
		return Optional.of(it
				.find { planGroup -> planGroup.plansIds?.contains(planId) == true })
	}
}
