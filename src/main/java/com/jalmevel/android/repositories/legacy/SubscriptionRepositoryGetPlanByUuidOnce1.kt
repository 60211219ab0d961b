/*
 * Maps an optional plan row fetched by uuid to an optional MembershipPlan, moving from
 * OptionalResult to storio3 Optional.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetPlanByUuidOnce1 : (OptionalResult<MembershipPlanEntity>) -> Optional<MembershipPlan> {
    override fun invoke(entity: OptionalResult<MembershipPlanEntity>): Optional<MembershipPlan> {
        // Only a present row is unwrapped and converted by
        // MembershipAdapter.entityToMembershipPlan; a missing one gives Optional.empty.
        return if (entity.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(entity.get()))
        } else {
            Optional.empty()
        }
    }

}
