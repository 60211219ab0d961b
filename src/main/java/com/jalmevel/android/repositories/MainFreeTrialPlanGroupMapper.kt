/*
 * Converts a single plan-group entity into a plan group via the membership adapter; unlike the
 * Optional-returning variants, it expects an entity to be present.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object MainFreeTrialPlanGroupMapper: Function<MembershipPlanGroupEntity, MembershipPlanGroup> {
    override fun apply(it: MembershipPlanGroupEntity) = ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it)
}
