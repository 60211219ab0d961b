package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import io.reactivex.functions.Function

/**
 * Get the thumbnail URLs of a list of given themes
 */
object ThemeThumbUrls : Function<List<Theme>, ArrayList<String>> {

    /**
     * There is one URL per theme, in input order. Duplicate URLs are kept as separate entries.
     */
    override fun apply(themes: List<Theme>): ArrayList<String> {
        val themesThumbUrls = ArrayList<String>()
        for (theme in themes) {
            themesThumbUrls.add(theme.imageUrl)
        }
        return themesThumbUrls
    }
}
