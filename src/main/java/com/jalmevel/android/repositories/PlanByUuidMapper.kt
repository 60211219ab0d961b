/*
 * Converts one plan entity into a membership plan through the membership adapter; unlike
 * PlanByUuidOnceMapper, it takes a bare entity and returns no Optional.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PlanByUuidMapper : Function<MembershipPlanEntity, MembershipPlan> {

    override fun apply(it: MembershipPlanEntity): MembershipPlan = ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it)

}
