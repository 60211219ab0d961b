/*
 * Maps an optional stored plan-group entity to an optional network plan group, using the
 * membership adapter only when a value is present.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object CheckEligibleForFreeTrialMapper : (OptionalResult<MembershipPlanGroupEntity>) -> Optional<MembershipPlanGroup>{
    override fun invoke(it: OptionalResult<MembershipPlanGroupEntity>): Optional<MembershipPlanGroup> =
        if(it.isPresent){
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanGroup(it.get()))
        }else{
            // An absent entity yields an empty Optional rather than an error.
            Optional.empty()
        }
}
