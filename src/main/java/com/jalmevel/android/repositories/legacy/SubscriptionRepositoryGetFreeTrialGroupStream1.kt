/*
 * Reduces a list of plan-group rows to at most one MembershipPlanGroup, converted by
 * MembershipAdapter.entityToMembershipPlanGroup and wrapped in an Optional.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetFreeTrialGroupStream1 : (List<MembershipPlanGroupEntity>) -> Optional<MembershipPlanGroup> {
    override fun invoke(plansGroup: List<MembershipPlanGroupEntity>): Optional<MembershipPlanGroup> {
        // Only index 0 is converted and any further groups are ignored; checking for emptiness
        // first turns an empty list into Optional.empty instead of an index error.
        return if (plansGroup.isNotEmpty()) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(plansGroup[0]))
        } else {
            Optional.empty()
        }
    }

}
