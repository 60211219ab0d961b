package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class GetAllDraftOrdersLambda(
		private val manager: OrdersManager) : Function1<List<OrderEntity>, SingleSource<out List<OrderEntity>>> {
	// Keeps only orders with at least one greeting card or postcard that has a front thumbnail path or URL.
	override fun invoke(it: List<OrderEntity>) = Flowable.fromIterable(it)
			.flatMapSingle({ manager.getOrderWithProducts(it) })
			.filter { it.greetingCards?.filter { it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty().not() || it.frontImagePayload?.thumbnailImageUrl.isNullOrEmpty().not() }?.isNotEmpty() == true || it.postcards?.filter { it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty().not() || it.frontImagePayload?.thumbnailImageUrl.isNullOrEmpty().not() }?.isNotEmpty() == true }
			.toList()
}
