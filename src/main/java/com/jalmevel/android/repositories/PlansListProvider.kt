/*
 * Ignores the incoming list of ids and always returns the plan list it was built with.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import io.reactivex.functions.Function

internal class PlansListProvider(private val plans: ArrayList<MembershipPlan>) : Function<List<Long>, ArrayList<MembershipPlan>> {
    override fun apply(it: List<Long>) = plans
}
