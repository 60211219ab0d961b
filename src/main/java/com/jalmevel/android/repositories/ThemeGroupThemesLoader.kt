/*
 * Maps one theme-group entity to the Single returned by the repository's getThemesForGroup, using
 * the repository held by the MissingThemeGroupsLoader passed in.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ThemeGroupThemesLoader(private val loader: MissingThemeGroupsLoader) : Function<ThemeGroupEntity, SingleSource<out ThemeGroupEntity>> {
	override fun apply(group: ThemeGroupEntity): SingleSource<out ThemeGroupEntity> {
		return loader.repository.getThemesForGroup(group)
	}
}
