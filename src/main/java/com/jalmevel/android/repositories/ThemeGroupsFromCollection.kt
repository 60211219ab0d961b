/*
 * Mapper from a ThemeGroup to its list of themes, used to flatten groups into themes in a stream.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import io.reactivex.functions.Function

/**
 * Extract theme objects from a theme group
 */
object ThemeGroupThemes :
        Function<ThemeGroup, List<Theme>> {

    /**
     * Passes the group's themes property through unchanged.
     */
    override fun apply(group: ThemeGroup): List<Theme> =
            group.themes
}
