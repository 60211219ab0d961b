/*
 * Extracts the theme-collection paths from a collections response, giving an empty list when the
 * response is not successful.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.themes.ThemesCollectionsResponse
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Function

object ThemeCollectionsPathsMapper : Function<Data2<ThemesCollectionsResponse>, List<String>> {
	override fun apply(result: Data2<ThemesCollectionsResponse>): List<String> {
		// The !! throws NullPointerException if a successful response carries a null result.
		return if (result.isSuccessful()) result.result!!.themeCollectionsPaths else emptyList()
	}
}
