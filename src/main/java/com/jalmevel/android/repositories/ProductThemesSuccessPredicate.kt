/*
 * Passes a product-themes response only when its isSuccessful is true; every other emission is
 * dropped from the stream.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

object ProductThemesSuccessPredicate : Predicate<Data2<ProductThemesResponse>> {
	override fun test(it: Data2<ProductThemesResponse>): Boolean {
		return it.isSuccessful
	}
}
