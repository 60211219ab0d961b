/*
 * Looks up an order by UUID and, when it has a canvas, reports a product type derived from the
 * canvas size and whether a gift box variant is set; otherwise it emits a default result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.canvas.CanvasSizeHelper

import io.reactivex.Single

import javax.inject.Inject

class CanvasAboutOrderUseCase @Inject constructor(
	private val orderRepositoryRefactored: OrderRepositoryRefactored
): AboutOrderUseCase() {

	override fun getAction(params: Params): Single<AboutOrderResult> {
		return orderRepositoryRefactored.getOrderByUuid(params.orderUuid)
			.toSingle()
			.flatMap { order ->

				val canvas = order.canvas
				if (canvas != null) {
					// The gift box is flagged only by the presence of a variant UUID.
					val hasGiftBox = order.canvas?.giftBoxVariantUuid != null
					val productName = CanvasSizeHelper.getProductFromSize(canvas.size)
					return@flatMap Single.just(
						AboutOrderResult(
							productType = productName,
							hasCanvasGiftbox = hasGiftBox
						)
					)
				} else {
					// An order without a canvas yields a result built entirely from constructor
					// defaults.
					return@flatMap Single.just(
						AboutOrderResult()
					)
				}
			}
	}
}
