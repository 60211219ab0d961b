/*
 * Reads an optional plan's server monetary cost, returning 0 when the plan or its cost is absent.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

object TrialPlanToPrice : Function<Optional<MembershipPlan>, Int> {
    override fun apply(it: Optional<MembershipPlan>): Int {
        return it.orNull()?.serverMonetaryCost ?: 0
    }
}
