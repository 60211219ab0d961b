/*
 * Join-membership link that ignores the collected plan lists and fetches promotions, subscribing
 * on the IO scheduler; its result only triggers the next step, which ignores the value.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class JoinMembershipPromotionsStep(
	private val step: JoinMembershipStep
) : Function<List<List<MembershipPlan>>, SingleSource<out Any>> {
	override fun apply(it: List<List<MembershipPlan>>): SingleSource<out Any> {
		return step.repository.promotionRepository.fetchPromotions()
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
	}
}
