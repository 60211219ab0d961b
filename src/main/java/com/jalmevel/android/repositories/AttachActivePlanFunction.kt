/*
 * Rx step returning a copy of the captured subscription with the incoming plan as its active plan.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function

class AttachActivePlanFunction(
		private val userMembership: Optional<UserSubscription>
) : Function<Optional<MembershipPlan>, Optional<UserSubscription>> {
	override fun apply(it: Optional<MembershipPlan>): Optional<UserSubscription> {
		// An empty plan gives a null activePlan; the captured membership must be present.
		return Optional.of(
				userMembership.get().copy(activePlan = it.orNull())
		)
	}
}
