/*
 * Downloads theme images for each group in a list through ThemeGroupImageDownloader, flattening
 * every emitted theme into one list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ThemeGroupsImageLoader(val repository: ThemesRepository) : Function<List<ThemeGroup>, SingleSource<out List<Theme>>> {
	override fun apply(themeGroups: List<ThemeGroup>): SingleSource<out List<Theme>> {
		// flatMap merges the per-group publishers, so themes can interleave across groups; the
		// list is emitted once all of them complete.
		return Flowable.fromIterable(themeGroups)
				.flatMap(ThemeGroupImageDownloader(this))
				.toList()
	}
}
