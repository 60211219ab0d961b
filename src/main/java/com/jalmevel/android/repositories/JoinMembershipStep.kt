/*
 * On success with a subscription, saves the payment method id and stores the subscription, then
 * refreshes plans, promotions and credit logs in sequence before re-emitting the original
 * response. Helper steps receive this object to reach its public repository; any failing stage
 * fails the result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class JoinMembershipStep
	constructor(
		val repository: SubscriptionRepository,
		private val paymentMethod: PaymentMethod
) : Function<
			Data<UserSubscriptionsResponse, DataError>,
			SingleSource<out Data<UserSubscriptionsResponse, DataError>>> {
	override fun apply(result: Data<UserSubscriptionsResponse, DataError>)
			: SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
		// Other responses pass through unchanged with no side effects.
		if (!result.isSuccessful || result.result.userSubscription == null) {
			return Single.just(result)
		}
		// Written when apply runs, before the insert is subscribed, so it stays set even if later
		// stages fail.
		repository.paymentPrefs.membershipsLastPaymentMethodIdUsed = paymentMethod.paymentMethodId
		return ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(
				result.result.userSubscription!!)
				.let { repository.userMembershipDao.insertSingle(it) }
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.flatMap(JoinMembershipJalmevelSubscriptionsStep(this))
				.flatMap(JoinMembershipPromotionsStep(this))
				.flatMap(JoinMembershipCreditLogsStep(this))
				.map(JoinMembershipResultMapper(result))
	}
}
