/*
 * Last join-membership link: drops the credit-log data and re-emits the captured subscription
 * response once every follow-up fetch has finished.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.functions.Function

class JoinMembershipResultMapper(
	private val result: Data<UserSubscriptionsResponse, DataError>
) : Function<com.jalmevel.android.modules.network.data.Data<UserCreditLog>,
			Data<UserSubscriptionsResponse, DataError>> {
	/**
	 * The input is the network module's Data, not the imported one.
	 */
	override fun apply(it: com.jalmevel.android.modules.network.data.Data<UserCreditLog>):
			Data<UserSubscriptionsResponse, DataError> {
		return result
	}
}
