/*
 * Decides unlimited-membership eligibility from an optional plan set and an optional component.
 * When both are present, it asks the plans DAO using the component's uuid and turns the resulting
 * count into a boolean. Otherwise it emits false without any query.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.SingleSource

internal class SubscriptionRepositoryRefactoredEligibleToUnlimited(private val repository: SubscriptionRepositoryRefactored) :
    Function1<Pair<OptionalResult<MembershipPlanSetEntity>, OptionalResult<MembershipComponentEntity>>, SingleSource<Boolean>> {
    override fun invoke(pair: Pair<OptionalResult<MembershipPlanSetEntity>, OptionalResult<MembershipComponentEntity>>): SingleSource<Boolean> {
        val planSet = pair.first
        val component = pair.second
        // The plan set is only checked for presence; its value is never read.
        return when (planSet.isPresent && component.isPresent) {
            true -> this.repository.membershipPlansDao.isUnlimitedMembershipEligible(component.get().uuid)
                .map { SubscriptionRepositoryRefactoredEligibleCount(it) }
            else -> Single.just(false)
        }
    }
}
