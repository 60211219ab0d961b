/*
 * Wraps the by-uuid plan lookup in Optionals: a present plan row becomes a membership plan via the
 * membership adapter, and an absent one becomes an empty Optional.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PlanByUuidOnceMapper : Function<OptionalResult<MembershipPlanEntity>, Optional<MembershipPlan>> {

    override fun apply(it: OptionalResult<MembershipPlanEntity>): Optional<MembershipPlan> {
        // This is the same presence check as in PlanByHandleMapper; get() runs only after
        // isPresent is true.
        if(it.isPresent)
            return Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it.get()))
        return Optional.empty()
    }

}
