/*
 * Discards the handled membership response and switches the chain to the repository's
 * unlimited-plan subscription check, so the next step receives only that boolean.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse

import io.reactivex.SingleSource

internal class SubscriptionRepositoryRefactoredJoinMembershipSubscriptionCheck(private val repository: SubscriptionRepositoryRefactored) :
    Function1<Data<ApiUserMembershipResponse>, SingleSource<Boolean>> {
    override fun invoke(it: Data<ApiUserMembershipResponse>): SingleSource<Boolean> = this.repository.isSubscribedToUnlimitedPlan()
}
