/*
 * Ignores the insert's Long and gathers every plan list the subscriptions stream emits into one
 * list, emitting only once that stream completes.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class JoinMembershipJalmevelSubscriptionsStep(
	private val step: JoinMembershipStep)
	: Function<Long, SingleSource<out List<List<MembershipPlan>>>> {
	override fun apply(it: Long): SingleSource<out List<List<MembershipPlan>>> {
		return step.repository.getJalmevelSubscriptions().toList()
	}
}
