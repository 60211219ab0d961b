/*
 * Decides whether the user's stored membership is unlimited. A present membership has its plan
 * fetched by planUuid and handed to UnlimitedComponentsLookup, while an absent one emits false at
 * once without any DAO call.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.SingleSource

internal class UnlimitedPlanLookup(private val repository: SubscriptionRepository) : (OptionalResult<UserMembershipEntity>) -> SingleSource<out Boolean> {
    override operator fun invoke(membership: OptionalResult<UserMembershipEntity>): SingleSource<out Boolean> {
        return if (membership.isPresent) {
            repository.membershipPlansDao
                    .getMembershipPlanByUuidSingle(membership.orNull()?.planUuid ?: "")
                    .flatMap(UnlimitedComponentsLookup(repository))
        } else {
            Single.just(false)
        }
    }
}
