/*
 * Reduces a list of plan-group entities to an optional plan group: the entity at index 0,
 * converted by the membership adapter, or an empty Optional when the list is empty.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

/**
 * Converts the query into DB to MembershipPlanGroup item
 */
object FreeTrialGroupStreamMapper: Function<List<MembershipPlanGroupEntity>, Optional<MembershipPlanGroup>> {

    override fun apply(it: List<MembershipPlanGroupEntity>): Optional<MembershipPlanGroup> = when {
        // Rows after the first are ignored.
        it.isNotEmpty() -> Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it[0]))
        else -> Optional.empty()
    }

}
