/*
 * Loads a stored plan's components by UUID through the components DAO, then maps the list through
 * UnlimitedComponentsCheck to decide whether the plan is unlimited.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.SingleSource

internal class UnlimitedComponentsLookup(private val repository: SubscriptionRepository) : (OptionalResult<MembershipPlanEntity>) -> SingleSource<out Boolean> {
    override operator fun invoke(plan: OptionalResult<MembershipPlanEntity>) =
            (plan.orNull()?.components ?: emptyList()).let {
                repository.membershipComponentsDao.getMembershipComponentsByUuid(it)
                        .map(UnlimitedComponentsCheck)
            }
}
