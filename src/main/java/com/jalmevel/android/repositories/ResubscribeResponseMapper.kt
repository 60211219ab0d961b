/*
 * Ignores the collected plan lists and builds a new Data whose success flag is fixed at true,
 * carrying the captured response's user subscription and error; the result type narrows from the
 * full response to just the subscription.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.functions.Function

class ResubscribeResponseMapper(
	private val response: Data<UserSubscriptionsResponse, DataError>
) : Function<
		List<List<MembershipPlan>>,
		Data<UserSubscription, DataError>> {
	override fun apply(it: List<List<MembershipPlan>>):
			Data<UserSubscription, DataError> {
		return Data(
			true, response.result.userSubscription, response.error
		)
	}
}
