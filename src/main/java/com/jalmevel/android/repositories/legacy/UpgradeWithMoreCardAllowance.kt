/*
 * Returns true as soon as any offered plan grants a higher credit amount than the user's active
 * plan. The early return exits invoke from inside the forEach lambda.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal class UpgradeWithMoreCardAllowance internal constructor(private val userSubscription: UserSubscription?) : (List<MembershipPlan>) -> Boolean {
    override operator fun invoke(membershipPlans: List<MembershipPlan>): Boolean {
        // A missing subscription, plan, payload or amount counts as 0, as does a plan's missing
        // amount. For example, an active amount of 5 against plans [3, 8] returns true at 8.
        val activeCardAllowance = userSubscription?.activePlan?.payload?.creditAmount ?: 0
        membershipPlans
                .map { it.payload?.creditAmount ?: 0 }
                .forEach {
                    if (it > activeCardAllowance) {
                        return true
                    }
                }
        return false
    }
}
