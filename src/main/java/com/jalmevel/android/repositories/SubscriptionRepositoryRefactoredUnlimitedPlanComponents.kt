/*
 * Loads the components listed on a plan through the components DAO and maps them to whether one is
 * UNLIMITED. When orNull gives null or the plan's component list is null, an empty list is passed
 * instead.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.SingleSource

internal class SubscriptionRepositoryRefactoredUnlimitedPlanComponents(private val repository: SubscriptionRepositoryRefactored) :
    Function1<OptionalResult<MembershipPlanEntity>, SingleSource<Boolean>> {
    override fun invoke(plan: OptionalResult<MembershipPlanEntity>): SingleSource<Boolean> =
        this.repository.membershipComponentsDao.getMembershipComponentsByUuid(plan.orNull()?.components.orEmpty())
            .map { SubscriptionRepositoryRefactoredUnlimitedComponentCheck(it) }
}
