/*
 * Ignores the emitted integer and converts the list captured at construction into theme group
 * entities through ObjectTypeAdapters, so the result depends only on that list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

internal class GroupEntitiesMapper(private val themeGroups: List<*>) : Function<Int, List<ThemeGroupEntity>> {
    override fun apply(it: Int): List<ThemeGroupEntity> {
        return ObjectTypeAdapters.fromObjectTo(themeGroups)
    }
}
