/*
 * Looks up an order by UUID and reports the fixed product type "PF" when the order has a photo
 * frame, or a default result when it does not; the frame itself is not inspected.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.repositories.OrderRepositoryRefactored

import io.reactivex.Single

import javax.inject.Inject

class PhotoFramesAboutOrderUseCase @Inject constructor(
	private val orderRepositoryRefactored: OrderRepositoryRefactored
): AboutOrderUseCase() {

	override fun getAction(params: Params): Single<AboutOrderResult> {
		return orderRepositoryRefactored.getOrderByUuid(params.orderUuid)
			.toSingle()
			.flatMap { order ->

				if (order.photoFrame != null) {
					return@flatMap Single.just(
						AboutOrderResult(
							productType = "PF"
						)
					)

				} else {
					return@flatMap Single.just(
						AboutOrderResult()
					)
				}
			}
	}
}
