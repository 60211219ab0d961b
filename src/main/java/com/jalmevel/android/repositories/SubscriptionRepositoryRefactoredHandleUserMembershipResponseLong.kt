/*
 * Maps any Long emission to the captured membership response, so a Long-producing step can be
 * chained without changing the stream's value.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse

internal class SubscriptionRepositoryRefactoredHandleUserMembershipResponseLong(private val response: Data<ApiUserMembershipResponse>) :
    Function1<Long, Data<ApiUserMembershipResponse>> {
    override fun invoke(it: Long): Data<ApiUserMembershipResponse> = response
}
