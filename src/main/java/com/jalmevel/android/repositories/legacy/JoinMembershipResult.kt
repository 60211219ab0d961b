/*
 * Ends the chain by discarding the Boolean from the report step and returning the subscription
 * result captured at construction. The report outcome therefore never changes what callers
 * receive.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.DataError

internal class JoinMembershipResult(private val result: com.jalmevel.android.repositories.data.Data<UserSubscriptionsResponse, DataError>)
    : (Boolean) -> com.jalmevel.android.repositories.data.Data<UserSubscriptionsResponse, DataError> {
    override operator fun invoke(report: Boolean) = result
}
