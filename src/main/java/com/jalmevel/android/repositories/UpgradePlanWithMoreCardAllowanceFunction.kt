/*
 * True when some offered plan's credit amount exceeds the current plan's.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function

class UpgradePlanWithMoreCardAllowanceFunction(private val userSubscription: UserSubscription?) :
		Function<List<MembershipPlan>, Boolean> {
	override fun apply(it: List<MembershipPlan>): Boolean {
		// Missing values count as 0: with no subscription, a plan with amount 5 gives true; an
		// empty list gives false.
		val currentCreditAmount = userSubscription?.activePlan?.payload?.creditAmount ?: 0
		return it.any { plan ->
			(plan.payload?.creditAmount ?: 0) > currentCreditAmount
		}
	}
}
