/*
 * Mapper that turns database theme entities into Theme object types for use in a map step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.functions.Function

/**
 * Convert a list of themes POJOs into object types
 */
object ThemeEntitiesToThemes : Function<List<ThemeEntity>, List<Theme>> {

    /**
     * The whole list goes to ObjectTypeAdapters.fromObjectTo in a single call rather than being
     * converted one element at a time.
     */
    override fun apply(entities: List<ThemeEntity>): List<Theme> =
            ObjectTypeAdapters.fromObjectTo(entities)
}
