/*
 * Records on the repository whether the current membership is the unlimited plan and returns the
 * captured response unchanged, so the flag is set as a side effect inside the chain.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse

import timber.log.Timber

internal class SubscriptionRepositoryRefactoredJoinMembershipUnlimitedMember(
    private val repository: SubscriptionRepositoryRefactored,
    private val response: Data<ApiUserMembershipResponse>,
) : Function1<Boolean, Data<ApiUserMembershipResponse>> {
    override fun invoke(it: Boolean): Data<ApiUserMembershipResponse> {
        Timber.d("Debug - is current membership the unlimited: $it")
        this.repository.setUnlimitedPlanMember(it)
        return this.response
    }
}
