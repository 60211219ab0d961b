/*
 * Collects the id of every illustration in a theme, in order, into a new list.
 * ThemesToIllustrationIds maps each theme through this before merging the lists.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import io.reactivex.functions.Function

/**
 * Get all illustration ids from a given theme
 */
object ThemeIllustrationIds : Function<Theme, ArrayList<String>> {

    override fun apply(theme: Theme): ArrayList<String> {
        // A fresh list for each theme lets IllustrationIdsMerger append to its accumulator without
        // touching theme data.
        val ids: ArrayList<String> = ArrayList()
        for (illustration in theme.illustrations) {
            ids.add(illustration.id)
        }
        return ids
    }
}
