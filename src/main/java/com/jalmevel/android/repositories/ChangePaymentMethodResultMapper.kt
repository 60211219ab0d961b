/*
 * Discards a delete count and emits the response passed in at construction, so an earlier result
 * can be carried through a later chain step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.functions.Function

class ChangePaymentMethodResultMapper(private val response: Data<UserSubscriptionsResponse, DataError>) : Function<Long, Data<UserSubscriptionsResponse, DataError>> {
    override fun apply(deleteCount: Long) = response
}
