/*
 * Flat-maps each theme group to the publisher of themes from the repository's
 * downloadThemeImagesForGroup, with the repository taken from the ThemeGroupsImageLoader passed
 * in.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

class ThemeGroupImageDownloader(private val loader: ThemeGroupsImageLoader) : Function<ThemeGroup, Publisher<out Theme>> {
	override fun apply(themeGroup: ThemeGroup): Publisher<out Theme> {
		return loader.repository.downloadThemeImagesForGroup(themeGroup, true)
	}
}
