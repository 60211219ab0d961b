/*
 * Checks whether a stored user membership belongs to an unlimited plan. With a membership present,
 * it loads the plan by the membership's plan uuid through the plans DAO and hands the result to
 * the plan-component check. With none, it emits false without querying.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.SingleSource

internal class SubscriptionRepositoryRefactoredUnlimitedMembership(private val repository: SubscriptionRepositoryRefactored) :
    Function1<OptionalResult<UserMembershipEntity>, SingleSource<Boolean>> {
    override fun invoke(membership: OptionalResult<UserMembershipEntity>): SingleSource<Boolean> = when (membership.isPresent) {
        true -> this.repository.membershipPlansDao.getMembershipPlanByUuidSingle(
            membership.orNull()?.planUuid ?: ""
        )
            .flatMap {
                SubscriptionRepositoryRefactoredUnlimitedPlanComponents(
                    this.repository
                )(it)
            }
        else -> Single.just(false)
    }
}
