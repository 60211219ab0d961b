/*
 * Turns an optional database plan-group entity into an optional network plan group. A present
 * entity goes through the membership adapter, and an absent one stays empty.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object CheckEligibleForFreeTrialDeepLinkMapper : (OptionalResult<MembershipPlanGroupEntity>) -> Optional<MembershipPlanGroup> {
    override fun invoke(returnedPlanGroup: OptionalResult<MembershipPlanGroupEntity>): Optional<MembershipPlanGroup> =
        if (returnedPlanGroup.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(returnedPlanGroup.get()))
        } else {
            // With no entity, the adapter is not called and the result is Optional.empty().
            Optional.empty()
        }
}
