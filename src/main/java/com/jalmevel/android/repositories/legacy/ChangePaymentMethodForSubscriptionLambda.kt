/*
 * Ignores its Long input and returns the response it was constructed with, so a stream of Long
 * values can be mapped to that one fixed response.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

internal class ChangePaymentMethodForSubscriptionLambda(
        private val response: Data<UserSubscriptionsResponse, DataError>
) : Function1<Long, Data<UserSubscriptionsResponse, DataError>> {
    override fun invoke(it: Long): Data<UserSubscriptionsResponse, DataError> {
        return response
    }
}
