/*
 * Keeps a product-themes response only if the step's repository reports its collection as
 * supported for the step's user country.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

class SupportedCountryPredicate(private val step: FetchThemesStep) : Predicate<Data2<ProductThemesResponse>> {
	override fun test(it: Data2<ProductThemesResponse>): Boolean {
		return step.repository.isCollectionSupportedForUserCountry(it, step.userCountry)
	}
}
