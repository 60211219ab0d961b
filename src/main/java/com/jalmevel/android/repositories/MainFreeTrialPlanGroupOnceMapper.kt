/*
 * Converts a single plan-group entity into a plan group via the membership adapter and wraps it in
 * an Optional, so it fits streams that carry Optional plan groups.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object MainFreeTrialPlanGroupOnceMapper: Function<MembershipPlanGroupEntity, Optional<MembershipPlanGroup>> {
    override fun apply(it: MembershipPlanGroupEntity) = Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it))
}
