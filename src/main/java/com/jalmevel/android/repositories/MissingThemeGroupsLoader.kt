/*
 * Runs the repository's getThemesForGroup for each theme-group entity through
 * ThemeGroupThemesLoader and gathers the results into a single list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MissingThemeGroupsLoader(val repository: ThemesRepository) : Function<List<ThemeGroupEntity>, SingleSource<out List<ThemeGroupEntity>>> {
	override fun apply(it: List<ThemeGroupEntity>): SingleSource<out List<ThemeGroupEntity>> {
		// flatMapSingle keeps completion order, not input order, and an empty input list yields an
		// empty result list.
		return Flowable.fromIterable(it)
				.flatMapSingle(ThemeGroupThemesLoader(this))
				.toList()
	}
}
