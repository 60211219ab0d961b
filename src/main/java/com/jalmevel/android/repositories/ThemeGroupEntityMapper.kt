/*
 * Converts database theme-group entities into ThemeGroup objects by handing the whole list to
 * ObjectTypeAdapters.fromObjectTo, for use as a stream map step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.fromObjectTo

import io.reactivex.functions.Function

object ThemeGroupEntityMapper : Function<List<ThemeGroupEntity>, List<ThemeGroup>> {
	override fun apply(it: List<ThemeGroupEntity>): List<ThemeGroup> {
		return fromObjectTo(it)
	}
}
