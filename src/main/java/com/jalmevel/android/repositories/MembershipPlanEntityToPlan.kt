/*
 * Maps one membership plan database entity to a network-layer MembershipPlan by delegating to
 * ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan, for use as an RxJava map step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object MembershipPlanEntityToPlan : Function<MembershipPlanEntity, MembershipPlan> {
    override fun apply(it: MembershipPlanEntity): MembershipPlan {
        return ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it)
    }
}
