package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import io.reactivex.functions.Function

/**
 * Get a theme from a collection by its ID
 *
 * @param themeId is a theme id from GC Browse
 */
class ThemeByIdFinder(val themeId: String) :
        Function<List<Theme>, Theme> {

    /**
     * first throws NoSuchElementException when no theme matches. With duplicate ids, the earliest
     * match wins.
     */
    override fun apply(themes: List<Theme>): Theme =
            themes.first { it.id == themeId }
}
