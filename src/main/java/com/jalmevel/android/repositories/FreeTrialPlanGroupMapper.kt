/*
 * Converts an optional stored plan group entity into an optional plan group for an RxJava map
 * step, so that a missing entity becomes an empty Optional.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.MembershipAdapter

import io.reactivex.functions.Function

object FreeTrialPlanGroupMapper : Function<OptionalResult<MembershipPlanGroupEntity>, Optional<MembershipPlanGroup>> {
    override fun apply(result: OptionalResult<MembershipPlanGroupEntity>): Optional<MembershipPlanGroup> = when {
        // Example: no stored row gives an empty Optional, while a found row is converted by
        // MembershipAdapter and wrapped as present.
        result.isPresent -> Optional.of(MembershipAdapter.entityToMembershipPlanGroup(result.get()))
        else -> Optional.empty()
    }
}
