/*
 * Runs the join-membership flow for a response. The repository handles it first, then the
 * unlimited-plan subscription is checked, then that flag is stored on the repository and the
 * original response is emitted.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse

import io.reactivex.SingleSource

internal class SubscriptionRepositoryRefactoredJoinMembership(private val repository: SubscriptionRepositoryRefactored) :
    Function1<Data<ApiUserMembershipResponse>, SingleSource<Data<ApiUserMembershipResponse>>> {
    override fun invoke(response: Data<ApiUserMembershipResponse>): SingleSource<Data<ApiUserMembershipResponse>> =
        this.repository.handleUserMembershipResponse(response)
            .flatMap {
                SubscriptionRepositoryRefactoredJoinMembershipSubscriptionCheck(
                    this.repository
                )(it)
            }
            .map {
                SubscriptionRepositoryRefactoredJoinMembershipUnlimitedMember(
                    this.repository,
                    response
                )(it)
            }
}
