/*
 * Turns each theme-collection path string into the Single returned by the step repository's
 * cmsHttp.getThemeCollection, so a stream of paths can be flat-mapped into responses.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ThemeCollectionPathFetcher(private val step: FetchThemesStep) : Function<String, SingleSource<out Data2<ProductThemesResponse>>> {
	override fun apply(path: String): SingleSource<out Data2<ProductThemesResponse>> {
		return step.repository.cmsHttp.getThemeCollection(path)
	}
}
