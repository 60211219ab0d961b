/*
 * Turns an optional plan row looked up by handle into an optional MembershipPlan, converting
 * through MembershipAdapter.entityToMembershipPlan only when a row is present.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetPlanByHandle1 : (OptionalResult<MembershipPlanEntity>) -> Optional<MembershipPlan> {
    override fun invoke(entity: OptionalResult<MembershipPlanEntity>): Optional<MembershipPlan> {
        // Checking isPresent before get() keeps an absent row from reaching the converter; it
        // becomes Optional.empty instead.
        return if (entity.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(entity.get()))
        } else {
            Optional.empty()
        }
    }

}
