/*
 * Ignores an emitted list of Longs and returns the captured membership response, so a
 * list-producing step keeps the response flowing downstream.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse

internal class SubscriptionRepositoryRefactoredHandleUserMembershipResponseLongList(private val response: Data<ApiUserMembershipResponse>) :
    Function1<List<Long>, Data<ApiUserMembershipResponse>> {
    override fun invoke(it: List<Long>): Data<ApiUserMembershipResponse> = response
}
