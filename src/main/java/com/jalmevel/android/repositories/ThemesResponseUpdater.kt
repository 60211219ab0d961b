/*
 * Passes the product-themes response payload to the step repository's updateThemesInDb and returns
 * that call's Single of the resulting theme-groups collection.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ThemesResponseUpdater(private val step: FetchThemesStep) : Function<Data2<ProductThemesResponse>, SingleSource<out ThemeGroupsCollection>> {
	override fun apply(it: Data2<ProductThemesResponse>): SingleSource<out ThemeGroupsCollection> {
		// The !! throws NullPointerException when result is null, so only emissions carrying a
		// result may reach here.
		return step.repository.updateThemesInDb(it.result!!)
	}
}
