/*
 * Keeps only plans whose first change-plan cost is explicitly marked as not a downgrade.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

object UpgradablePlansFilter : Function<List<MembershipPlan>, List<MembershipPlan>> {
    override fun apply(it: List<MembershipPlan>): List<MembershipPlan> {
        return it
                .filter { it.changePlanCosts.isNotEmpty() }
                .filter { !(it.changePlanCosts[0].payload?.isDowngrade ?: true) }
    }
}
