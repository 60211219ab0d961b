/*
 * Converts membership plan entities into server-side membership plans through the shared object
 * adapter, the same conversion that MembershipDataStreamMapper performs.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PaywallConditionPlansMapper : Function<List<MembershipPlanEntity>, List<MembershipPlan>> {

    override fun apply(it: List<MembershipPlanEntity>): List<MembershipPlan> = ObjectTypeAdapters.fromObjectTo(it)

}
