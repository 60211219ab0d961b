/*
 * Ignores the emitted integer and returns the themes list captured at construction, converted to
 * theme entities through ObjectTypeAdapters.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

internal class ThemesSaver(private val themes: List<*>) : Function<Int, List<ThemeEntity>> {
    override fun apply(it: Int): List<ThemeEntity> {
        return ObjectTypeAdapters.fromObjectTo(themes)
    }
}
